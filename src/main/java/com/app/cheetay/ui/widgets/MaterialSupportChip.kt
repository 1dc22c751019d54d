/*
 * A chip switches between two fonts as its checked state changes, loading both once from
 * FontFamilySelector attributes with default fonts. Each setChecked call swaps the font, and the
 * posted refresh in init applies the font for whatever checked state the chip holds once
 * construction is over.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.app.cheetay.R
import com.google.android.material.chip.Chip

class MaterialSupportChip(context: Context, attr: AttributeSet) : Chip(context, attr) {

    private val normalTypeface: Typeface?
    private val selectedTypeface: Typeface?

    init {
        val array = context.theme.obtainStyledAttributes(attr, R.styleable.FontFamilySelector, 0, 0)
        try {
            // Index 0 holds the unchecked font and index 1 the checked font.
            normalTypeface = array.getResourceId(0, R.font.poppins_light)
                .let { ResourcesCompat.getFont(context, it) }
            selectedTypeface = array.getResourceId(1, R.font.poppins_regular)
                .let { ResourcesCompat.getFont(context, it) }
        } finally {
            array.recycle()
        }

        post {
            refreshTypeface()
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        refreshTypeface(checked)
    }

    private fun refreshTypeface(checked: Boolean = isChecked) {
        typeface = if (checked) selectedTypeface else normalTypeface
    }
}
