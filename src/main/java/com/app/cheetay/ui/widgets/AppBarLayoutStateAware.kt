/*
 * Extends AppBarLayout to watch its own offset and reduce it to EXPANDED, COLLAPSED or IDLE,
 * notifying one listener only on change. It also exposes the theme's action bar height and the
 * offset at which the bar is collapsed to that height, which ConstraintLayoutAppBarObservant reads
 * to set its padding.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.app.cheetay.R
import com.app.cheetay.extensions.getDimen
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import timber.log.Timber

class AppBarLayoutStateAware @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) :
    AppBarLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    enum class State {
        IDLE, EXPANDED, COLLAPSED
    }

    interface OnStateChangeListener {
        fun onStateChangeListener(appBarLayout: AppBarLayout?, state: State)
    }

    /**
     * Offset at which the layout is collapsed down to the action bar height
     * */
    val verticalOffset: Int
        get() = actionBarHeight - measuredHeight

    /**
     * Resolved once on first access from the theme's actionBarSize; if that attribute does not
     * resolve or resolution throws, the default height dimension is used.
     */
    val actionBarHeight: Int by lazy {
        try {
            val styledAttributes: TypedValue = TypedValue()
            if (context.theme.resolveAttribute(android.R.attr.actionBarSize, styledAttributes, true))
                return@lazy TypedValue.complexToDimensionPixelSize(
                    styledAttributes.data, resources.displayMetrics
                )

        } catch (e: Exception) {
            Timber.e(e)
        }
        return@lazy getDimen(R.dimen.material_action_bar_default_height)
    }

    private var stateChangeListener: OnStateChangeListener? = null
    var state: State = State.IDLE

    init {
        addOnOffsetChangedListener(this)
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        stateChangeListener = listener
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val oldState: State = state
        var newState: State = oldState
        // Zero offset means expanded and a magnitude reaching totalScrollRange means collapsed;
        // anything between is IDLE, e.g. offset -100 with a range of 250.
        when (verticalOffset) {
            0 -> newState = State.EXPANDED
            else -> newState = if (abs(verticalOffset) >= totalScrollRange) {
                State.COLLAPSED
            } else {
                State.IDLE
            }
        }
        state = newState
        // Repeated offsets within one state do not notify the listener again.
        if (newState !== oldState) {
            stateChangeListener?.onStateChangeListener(appBarLayout, newState)
        }
    }

}
