/*
 * Shows the child facets of one product category as a row of selectable tabs and passes taps to a
 * caller-supplied callback. The adapter keeps one selected facet. When nothing is chosen yet, the
 * first bind of position 0 selects the first facet. setSelectedCategory and taps can also change
 * the selection. After each of these changes, every row is rebound so the highlight follows the
 * selection.
 */
package com.app.cheetay.v2.ui.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.v2.models.store.CategoryFacet
import com.app.cheetay.v2.models.store.ProductCategory

class StoreSubCategoryAdapter(
    private val checkedCategory: ProductCategory,
    private val onItemClick: ((View, Int) -> Unit)?
) : RecyclerView.Adapter<StoreSubCategoryAdapter.ViewHolder>() {

    /**
     * Stays null until a facet is set, tapped, or position 0 is first bound.
     */
    private var selectedCategory: CategoryFacet? = null

    override fun getItemCount(): Int {
        return if (checkedCategory.child.isEmpty()) 1 else checkedCategory.child.size
    }

    /**
     * Rebinds every row, since the adapter does not track which positions held the old and new
     * selection.
     */
    fun setSelectedCategory(categoryFacet: CategoryFacet) {
        this.selectedCategory = categoryFacet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.view_store_subcategory_tab, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = checkedCategory.child[position]
        if (selectedCategory == null) {
            if (position == 0) {
                selectedCategory = title
            }
        }
        holder.bind(title)
    }

    /**
     * Both branches set the background and the text colour, so a recycled view never keeps the
     * look of its earlier item.
     */
    private fun setSelectedFilter(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.background = ContextCompat.getDrawable(
                textView.context,
                R.drawable.bg_rb_facet_borderless
            )
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
        } else {
            textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.transparent))
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.stroke_color_orange
                )
            )
        }
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout's root must be a TextView, because itemView is cast to one.
         */
        fun bind(category: CategoryFacet) {
            (itemView as TextView).text = category.name
            // Facets with an id compare by id, the rest by their tiles
            val isSelected = selectedCategory?.let {
                // When the selected facet's id is 0 or below, every facet whose tiles equal the
                // selection's tiles is drawn as selected.
                if (it.id > 0) it.id == category.id else it.tiles == category.tiles
            } ?: false
            setSelectedFilter(itemView, isSelected)

            // The position is read when the tap happens, not when the row is bound.
            // notifyDataSetChanged then redraws both the old and the new highlight.
            itemView.setOnClickListener {
                selectedCategory = category
                onItemClick?.invoke(itemView, bindingAdapterPosition)
                notifyDataSetChanged()
            }
        }
    }
}
