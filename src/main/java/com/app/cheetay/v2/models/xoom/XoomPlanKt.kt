/*
 * Turns a plan's color string into a color int, falling back to the app's xoom color when that
 * string is empty or cannot be parsed.
 */
@file:JvmName("XoomPlanKt")

package com.app.cheetay.v2.models.xoom

import android.content.Context
import android.graphics.Color
import com.app.cheetay.R
import com.app.cheetay.extensions.getCompatColor
import timber.log.Timber

fun XoomPlan.getPlanColor(context: Context): Int {
    // Lazy, so the resource is read only on a fallback path.
    val fallbackColor by lazy { context.getCompatColor(R.color.xoom_color) }

    return try {
        val color = this.color
        // Copied to a local so the null check smart-casts it for parseColor.
        if (color.isNullOrBlank()) fallbackColor else Color.parseColor(color)
    } catch (e: Exception) {
        Timber.e(e)
        fallbackColor
    }
}
