/*
 * Lists a product's attribute groups, one row per Variant in parentKeys. Each row is titled with
 * the variant's name and holds a horizontal nested list of its options, looked up in
 * parentAttributes by the variant's key. Option clicks reach the shared callback through a
 * CommonProductAttributeSelectionAdapter, which is given this row's position as attrPosition. A
 * state indicator in each row is shown while that variant's requirements are unmet.
 */
package com.app.cheetay.v2.ui.commonProduct

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.databinding.ItemCommonProductAttributesBinding
import com.app.cheetay.v2.models.commonProduct.AttributeX
import com.app.cheetay.v2.models.commonProduct.SelectedOptionClicked
import com.app.cheetay.v2.models.commonProduct.Variant
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

class CommonProductDetailsListingAdapter(
    private val parentKeys: ArrayList<Variant>,
    private val parentAttributes: HashMap<String, ArrayList<AttributeX>>,
    val callback: OnListItemClickListener<SelectedOptionClicked>
) : RecyclerView.Adapter<CommonProductDetailsListingAdapter.AttributesListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributesListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemCommonProductAttributesBinding>(
                inflater,
                R.layout.item_common_product_attributes, parent, false
            )
        return AttributesListViewHolder(binding, callback)
    }

    /**
     * The count follows parentKeys, not the map, so keys that have no map entry still take up a
     * row.
     */
    override fun getItemCount(): Int {
        return parentKeys.size
    }

    override fun onBindViewHolder(holder: AttributesListViewHolder, position: Int) {
        // When the map lacks the key, bind is skipped and a recycled holder keeps its previous
        // title and options. For example, 3 variants with only 2 keys present in the map give 3
        // rows, one of which is left unbound.
        parentAttributes[parentKeys[position].key]?.let {
            holder.bind(parentKeys[position], it)
        }
    }

    inner class AttributesListViewHolder(var binding: ItemCommonProductAttributesBinding,
    val callback: OnListItemClickListener<SelectedOptionClicked>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            parent: Variant,
            parentAttributes: ArrayList<AttributeX>
        ) {
            binding.attributeTitle.text = parent.name

            // The groupState view is visible only while isRequirementsMet is false.
            binding.groupState.visibility = if (parent.isRequirementsMet) View.GONE else View.VISIBLE

            // A new nested adapter is built on every bind. The adapterPosition read at this moment
            // is fixed into it as attrPosition and is not refreshed until the row is bound again.
            val adapter = CommonProductAttributeSelectionAdapter(parent.key,adapterPosition, parentAttributes, callback)

            binding.rvAttributes.apply {
                // The layout manager is also recreated on each bind, so the nested list starts
                // with fresh scroll state.
                layoutManager =
                    LinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            }

        }
    }
}
