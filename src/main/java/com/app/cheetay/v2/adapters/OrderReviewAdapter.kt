/*
 * Shows a paged list of order reviews, with one data-bound item_my_review row per review, and
 * reports row taps to the callback given at construction. The adapter passes that callback to
 * every view holder it creates. In the holder, bind pushes the review into the binding, applies it
 * at once, and attaches a click listener that sends the view, the review and the holder's current
 * adapter position. Rows are matched by reviewId and redrawn only when the review objects are not
 * equal.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.ItemMyReviewBinding
import com.app.cheetay.v2.models.reviews.OrderReview
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

val diffReviewCallback = object : DiffUtil.ItemCallback<OrderReview>() {
    override fun areItemsTheSame(oldItem: OrderReview, newItem: OrderReview): Boolean {
        // The same reviewId means the same row, even if its other fields have changed.
        return oldItem.reviewId == newItem.reviewId
    }

    override fun areContentsTheSame(oldItem: OrderReview, newItem: OrderReview): Boolean {
        // Decides whether a matched row needs binding again, using OrderReview's equals.
        return oldItem == newItem
    }
}

class OrderReviewAdapter(
    var callback: OnListItemClickListener<OrderReview>
) :

    PagedListAdapter<OrderReview, OrderReviewAdapter.OrderReviewViewHolder>(diffReviewCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderReviewViewHolder {
        val binding: ItemMyReviewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_my_review,
            parent,
            false
        )
        return OrderReviewViewHolder(binding, this.callback)
    }

    override fun onBindViewHolder(holder: OrderReviewViewHolder, position: Int) {
        val trackingCardView = getItem(position)
        // getItem returns null for a placeholder that is not loaded yet, and the row then keeps
        // whatever it showed last.
        if (trackingCardView != null) {
            holder.bind(trackingCardView)
        }

    }


    class OrderReviewViewHolder(
        var binding: ItemMyReviewBinding,
        val callback: OnListItemClickListener<OrderReview>
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderReview) {
            // 26 is the data-binding variable id of the review item
            binding.setVariable(26, item)
            // Applies the new variable now rather than on the next frame, so a recycled row never
            // draws the previous review.
            binding.executePendingBindings()
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    callback.onListItemClick(
                        view,
                        item,
                        this@OrderReviewViewHolder.adapterPosition
                    )
                }

            })
        }
    }

}
