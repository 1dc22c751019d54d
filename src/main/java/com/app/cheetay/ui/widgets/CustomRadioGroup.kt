package com.app.cheetay.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose buttons may sit anywhere inside the added rows, not only as direct children.
 * Checking one unchecks the others and reports the checked button's id.
 */
class CustomRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    // Buttons already checked when added are kept as they are and not reported.
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        child.radioButtons().forEach { button ->
            button.setOnCheckedChangeListener { checked, isChecked ->
                if (isChecked) {
                    radioButtons().filter { it !== checked }.forEach { it.isChecked = false }
                    onCheckedChangeListener?.onCheckedChanged(this, checked.id)
                }
            }
        }
    }

    private fun View.radioButtons(): List<RadioButton> = when (this) {
        is RadioButton -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).radioButtons() }
        else -> emptyList()
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: CustomRadioGroup, checkedId: Int)
    }
}
