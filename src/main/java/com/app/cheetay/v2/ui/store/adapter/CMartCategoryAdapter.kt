/*
 * Shows a list of product categories, one row per category with its name and an image loaded
 * through Glide, using a generic placeholder until the image arrives. Row taps go to the optional
 * onCategoryClick callback with the category and its position, and setData swaps in a new list.
 */
package com.app.cheetay.v2.ui.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.databinding.ItemCmartCategoryBinding
import com.app.cheetay.v2.models.store.ProductCategory
import com.bumptech.glide.Glide

class CMartCategoryAdapter(private var categories : List<ProductCategory>, val onCategoryClick : ((category : ProductCategory, position : Int)->Unit)? = null) :
    RecyclerView.Adapter<CMartCategoryAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every row is rebound with no
     * diffing or item animations.
     */
    fun setData(categories: List<ProductCategory>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemCmartCategoryBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun setUpViews(category: ProductCategory) {
            binding.tvCategory.text = category.name
            Glide.with(binding.root.context).load(category.image).placeholder(R.drawable.ic_generic_placeholder).into(binding.ivCategory)
            binding.root.setOnClickListener {
                // The position is read when the tap happens rather than when the row was bound, so
                // it matches the row's current place in the adapter.
                onCategoryClick?.invoke(category, absoluteAdapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView attaches the view itself.
        return ViewHolder(
            ItemCmartCategoryBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cmart_category, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setUpViews(categories[position])
    }


}
