/*
 * Shows a list of Attribute entries as collapsible sections, each with a title and a summary that
 * starts hidden. A toggle button switches the summary's visibility and swaps between the expand
 * and expanded icons. The open or closed state is kept only in the view, not in the data. Any row
 * that is rebound, for example after recycling, therefore comes back collapsed.
 */
package com.app.cheetay.v2.ui.commonProduct

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.databinding.ItemNonFoodCategoryBinding
import com.app.cheetay.v2.models.commonProduct.Attribute

class CommonProductDescriptionsAdapter(
    private val data: ArrayList<Attribute>
) : RecyclerView.Adapter<CommonProductDescriptionsAdapter.DescriptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemNonFoodCategoryBinding>(
                inflater,
                R.layout.item_non_food_category, parent, false
            )
        return DescriptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        // If the position is out of range, nothing is bound and the holder keeps the content it
        // showed before.
        data.getOrNull(position)?.run {
            holder.bind(title, summary)
        }
    }

    inner class DescriptionViewHolder(var binding: ItemNonFoodCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            title: String,
            subTitle: String
        ) {
                binding.categoryTitle.text = title
                binding.categorySummary.text = subTitle
                // Every bind resets the row to collapsed with the matching icon, which clears any
                // expanded state left over from recycling.
                binding.categorySummary.visibility = View.GONE
                binding.toggleButton.setImageResource(R.drawable.ic_layout_expand)
                binding.toggleButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The summary's current visibility serves as the toggle state. One tap
                        // opens the summary, and the next tap closes it again.
                        if (binding.categorySummary.visibility == View.VISIBLE) {
                            binding.categorySummary.visibility = View.GONE
                            binding.toggleButton.setImageResource(R.drawable.ic_layout_expand)
                        }else{
                            binding.categorySummary.visibility = View.VISIBLE
                            binding.toggleButton.setImageResource(R.drawable.ic_layout_expanded)
                        }
                    }
                })
        }
    }
}
