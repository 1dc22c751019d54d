/*
 * Material button whose price-suffix behaviour is delegated to a new PriceSuffixImpl bound to this
 * button at construction.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class PriceSuffixButton(context: Context, attrs: AttributeSet) :
    MaterialButton(context, attrs),
    IPriceSuffix by PriceSuffixImpl() {

    init {
        this.initPriceSuffix(context, this)
    }
}
