/*
 * Resolves strings, integers, drawables and colors from the held context for callers that have no
 * context of their own. It also picks a network error message based on the session's connectivity
 * state.
 */
package com.app.cheetay.data.repositories

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.app.cheetay.R

class ResourcesRepository(private val context: Context) {

    /**
     * Lazy, so SessionRepository.getInstance is not called until the first getNetworkErrorMessage
     * call.
     */
    private val session by lazy { SessionRepository.getInstance() }

    fun getNetworkErrorMessage(): String {
        val stringResId = 
            if (session.isConnectivityOk) R.string.error_message_server_error
            else R.string.error_message_connectivity_error

        return context.getString(stringResId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = 
        context.getString(resId, *formatArgs)

    @IntegerRes
    fun getInteger(resId: Int) = context.resources.getInteger(resId)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }

    @ColorInt
    fun getColor(@ColorRes resId: Int) = ContextCompat.getColor(context, resId)

}
