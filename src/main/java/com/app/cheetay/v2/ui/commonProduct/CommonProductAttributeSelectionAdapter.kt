/*
 * Renders one attribute group's options as a list of checkable items, each showing its value,
 * styled grey when not selectable and checked when selected. Each holder keeps the item's original
 * background and text colours so that recycled rows can be restored. A click never changes
 * isSelected here. It only sends a SelectedOptionClicked to the callback, so the checked state on
 * screen changes only when the list is rebound with updated AttributeX data.
 */
package com.app.cheetay.v2.ui.commonProduct

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.databinding.ItemProductAttributeSingleChoiceBinding
import com.app.cheetay.v2.models.commonProduct.AttributeX
import com.app.cheetay.v2.models.commonProduct.SelectedOptionClicked
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

/**
 * parentKey and attrPosition are the same for every row. They are copied into each click payload
 * so that the listener can tell which attribute group the option belongs to.
 */
class CommonProductAttributeSelectionAdapter(
    private val parentKey: String,
    private val attrPosition: Int,
    private val selectedParentAttributes: ArrayList<AttributeX>,
    val callback: OnListItemClickListener<SelectedOptionClicked>
) : RecyclerView.Adapter<CommonProductAttributeSelectionAdapter.SelectedAttributeOptionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedAttributeOptionsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemProductAttributeSingleChoiceBinding>(
                inflater,
                R.layout.item_product_attribute_single_choice, parent, false
            )
        return SelectedAttributeOptionsViewHolder(binding, callback)
    }

    override fun getItemCount(): Int {
        return selectedParentAttributes.size
    }

    override fun onBindViewHolder(holder: SelectedAttributeOptionsViewHolder, position: Int) {
        val child = selectedParentAttributes[position]
        holder.bind(parentKey, attrPosition, child)
    }

    inner class SelectedAttributeOptionsViewHolder(var binding: ItemProductAttributeSingleChoiceBinding,
    val callback: OnListItemClickListener<SelectedOptionClicked>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These are captured once, when the holder is created, before bind applies any grey
         * styling. A recycled holder that last showed an unavailable option can then be reset when
         * it is rebound to a selectable one. Without this, the grey look would carry over into
         * reused rows.
         */
        private val defaultBackground = binding.attribute.background
        private val defaultTextColors = binding.attribute.textColors

        fun bind(
            attrType: String,
            attrPosition: Int,
            attribute: AttributeX
        ) {
            binding.attribute.text = attribute.value

            // Unselectable options only change appearance. They still get the click listener
            // below, so the callback also receives clicks on them.
            if (!attribute.isSelectable){
                binding.attribute.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_grey_rounded_corner)
                binding.attribute.setTextColor(
                    ContextCompat.getColor(binding.attribute.context, R.color.text_not_available_attribute)
                )
            } else {
                binding.attribute.background = defaultBackground
                binding.attribute.setTextColor(defaultTextColors)
            }

            // The checked state comes only from the model on every bind, so it resets whatever the
            // recycled view showed before.
            binding.attribute.isChecked = attribute.isSelected

            // The listener is replaced on each bind and captures this bind's attribute, attrType
            // and attrPosition. adapterPosition is read at click time, so it reflects where the
            // holder is when tapped.
            binding.attribute.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    callback.onListItemClick(
                        v,
                        SelectedOptionClicked(
                            attribute.code,
                            attribute.value,
                            attrType,
                            attribute,
                            attrPosition,
                            attribute.isSelected
                        ),
                        adapterPosition
                    )
                }
            })
        }
    }
}
