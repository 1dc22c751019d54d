/*
 * Radio button that swaps between a normal and a selected typeface as it is checked, reading both
 * from FontFamilySelector attributes as AppSupportCheckBox does, and that can show a start icon
 * chosen by an address type string.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import com.app.cheetay.R

class AppSupportRadioButton(context: Context, attributeSet: AttributeSet) : AppCompatRadioButton(context, attributeSet) {

    private val normalTypeface: Typeface?
    private val selectedTypeface: Typeface?

    init {
        val typedValue =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.FontFamilySelector, 0, 0)
        // Index 0 is the normal font and index 1 the selected font; the typed array is recycled
        // even if loading fails.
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
        // Applies the font matching the checked state once both typefaces are set.
        refreshTypeface()
    }

    override fun setChecked(isChecked: Boolean) {
        super.setChecked(isChecked)
        refreshTypeface(isChecked)
    }

    private fun refreshTypeface(isChecked: Boolean = this.isChecked) {
        val typeface = normalTypeface

        val typeface1 = selectedTypeface

        setTypeface(if (isChecked) typeface1 else typeface )
    }


    /**
     * Sets the left compound drawable at its intrinsic size from the type. Home, Current_loc and
     * Work get their own icons, None removes the icon, and any other string gets the generic
     * address icon. The icon padding is set on every call, including None.
     */
    public fun setDrawable(type :String) {

        this.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.margin_design_30)
        var drawable :Drawable?

        drawable = when(type) {
            "Home" ->  {
                context.getDrawable(R.drawable.ic_address_home_drawable)
            }
            "Current_loc" ->  {
                context.getDrawable(R.drawable.ic_address_loc_arrow)
            }
            "Work" ->  {
                context.getDrawable(R.drawable.ic_address_work_drawable)
            }

            "None" -> {
                 null
            }

            else -> {
                context.getDrawable(R.drawable.ic_address_other_drawable)
            }

        }

        setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)


    }
}
