/*
 * Lays out home-screen verticals as a grid, backed by a ListAdapter that diffs submitted lists
 * with verticalDiffCallback. getItemViewType marks the first item as full width only when the item
 * count is odd, and every other item as half width. The holder copies that type into its binding
 * for the layout to use. Clicks go to onVerticalClicked as it was when the holder was created, so
 * holders made before a later change keep the old lambda.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.ListItemHomeVerticalViewBinding
import com.app.cheetay.extensions.setOnClickListener
import com.app.cheetay.v2.ui.dashBoard.homeScreen.model.VerticalInfo
import androidx.databinding.DataBindingUtil

class VerticalGridAdapter(
    var onVerticalClicked: ((VerticalInfo) -> Unit)? = null
) : ListAdapter<VerticalInfo, VerticalGridAdapter.ViewHolder>(verticalDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: ListItemHomeVerticalViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_home_vertical_view,
            parent,
            false,
        )

        return ViewHolder(
            binding = binding,
            onVerticalClicked = onVerticalClicked
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

    }

    /**
     * For example, with 5 items position 0 is full width and positions 1 to 4 are half width,
     * which fill two pairs; with 4 items all are half width.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isVerticalsCountOdd(itemCount) && position == 0) {
            ITEM_VIEW_TYPE_FULL_WIDTH
        } else {
            ITEM_VIEW_TYPE_HALF_WIDTH
        }
    }

    /**
     * In case the number of verticals is odd, the first vertical
     * spans both columns.
     */
    private fun isVerticalsCountOdd(count: Int): Boolean {
        return count % 2 == 1
    }

    class ViewHolder(
        val binding: ListItemHomeVerticalViewBinding,
        private val onVerticalClicked: ((VerticalInfo) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(vertical: VerticalInfo) {
            binding.verticalIfo = vertical
            // itemViewType is the value getItemViewType returned for this holder's position.
            binding.viewType = itemViewType

            // The cast requires the row's context to be a LifecycleOwner and throws otherwise.
            binding.root.setOnClickListener(binding.root.context as LifecycleOwner, null) {
                onVerticalClicked?.invoke(vertical)
            }
        }
    }

    companion object {
        /**
         * These are the two values getItemViewType returns.
         */
        const val ITEM_VIEW_TYPE_FULL_WIDTH = 0
        const val ITEM_VIEW_TYPE_HALF_WIDTH = 1
    }
}
