/*
 * Check box that switches font with its checked state, using a normal typeface when unchecked and
 * a selected one when checked, both read from FontFamilySelector attributes with light and bold
 * defaults.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import com.app.cheetay.R

class AppSupportCheckBox constructor(context: Context, attributeSet: AttributeSet) : AppCompatCheckBox(context, attributeSet) {

    private val normalTypeface: Typeface?
    private val selectedTypeface: Typeface?

    init {
        val typedValue =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.FontFamilySelector, 0, 0)
        // Index 0 is the normal font and index 1 the selected font; the finally block recycles the
        // typed array even if font loading throws.
        try {
            normalTypeface = ResourcesCompat.getFont(
                context,
                typedValue.getResourceId(0, R.font.poppins_light)
            )
            selectedTypeface = ResourcesCompat.getFont(
                context,
                typedValue.getResourceId(1, R.font.poppins_bold)
            )
        } finally {
            typedValue.recycle()
        }
        // Applies the font for the current checked state once both typefaces are loaded.
        refreshTypeface()
    }

    override fun setChecked(isChecked: Boolean) {
        super.setChecked(isChecked)
        refreshTypeface(isChecked)
    }

    private fun refreshTypeface(isChecked: Boolean = this.isChecked) {
        val typeface = if (isChecked) selectedTypeface else normalTypeface
        setTypeface(typeface)
    }
}
