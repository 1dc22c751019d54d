/*
 * Swipe-to-action button whose inner button_text view is restyled and then given a price suffix
 * through a delegated PriceSuffixImpl. The init block strips letter spacing and all-caps and
 * applies a fixed text style before binding the suffix to that inner view. Assigned text goes to
 * the same view with trailing tabs appended.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.app.cheetay.R
import com.app.cheetay.R.id as ViewIds
import com.app.cheetay.extensions.applyLetterSpacing

class PriceSuffixSwipeToActionButton(context: Context, attrs: AttributeSet) :
    SwipeToActionButton(context, attrs), IPriceSuffix by PriceSuffixImpl() {

    init {
        findViewById<TextView>(ViewIds.button_text)
            .applyLetterSpacing(0f)
        findViewById<TextView>(ViewIds.button_text)
            .isAllCaps = false
        // The resource-only setTextAppearance overload exists from API 23; older versions need the
        // Context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            findViewById<TextView>(ViewIds.button_text)
                .setTextAppearance(R.style.text_white_16_medium_av_10)
        else
            (findViewById<TextView>(ViewIds.button_text)
                .setTextAppearance(context, R.style.text_white_16_medium_av_10))
        initPriceSuffix(context, this.findViewById(ViewIds.button_text))
    }

    override var text: String?
        get() = super.text
        set(value) {
            // The four tabs add width after the label. The getter still defers to
            // SwipeToActionButton.
            findViewById<TextView>(ViewIds.button_text).text =
                "${value}\t\t\t\t"
        }
}
