/*
 * Shows saved cards as a single-choice list and tracks the chosen card by its id, not by its
 * position. The constructor puts its own click handler on the base adapter. That handler moves the
 * selection, redraws the old and new rows, and then passes the click on to any listener given
 * through the overridden setOnItemClickListener. Binding compares each card's id with
 * selectedCardID to set the row's button state.
 */
package com.app.cheetay.v2.ui.wallet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.cheetay.R
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.helper.RecyclerViewHolder
import com.app.cheetay.helper.RecyclerViewOnItemClickListener

class SavedCardsPaymentAdapter(
    context: Context
) : RecyclerBaseAdapter<CardDetail, SavedCardsPaymentAdapter.ViewHolder>(
    context
) {

    /**
     * Null means no card is chosen. Because rows compare ids, the mark follows the card even when
     * the data changes order.
     */
    var selectedCardID: Int? = null

    private var onCardClickListener: RecyclerViewOnItemClickListener<CardDetail, RecyclerBaseAdapter<CardDetail, ViewHolder>>? = null

    init {
        super.setOnItemClickListener(object : RecyclerViewOnItemClickListener<CardDetail, RecyclerBaseAdapter<CardDetail, ViewHolder>> {
            override fun onItemClick(
                adapter: RecyclerBaseAdapter<CardDetail, ViewHolder>,
                itemView: View,
                position: Int,
                item: CardDetail
            ) {
                // indexOfFirst gives -1 when the chosen id is no longer in data. For example, if
                // id 7 sits at index 2 and the user taps index 2, the handler returns at once,
                // with no redraw and no outside callback.
                val oldPosition = if (selectedCardID == null) -1 else {
                    data.indexOfFirst { it.id == selectedCardID }
                }
                if (oldPosition == position) return
                selectedCardID = item.id
                // Guards against an index that no longer fits the list before that row is redrawn.
                if (oldPosition != -1 && oldPosition < itemCount) {
                    adapter.notifyItemChanged(oldPosition)
                }
                adapter.notifyItemChanged(position)
                onCardClickListener?.onItemClick(adapter, itemView, position, item)
            }
        })
    }

    /**
     * Only stores the caller's listener, so the internal handler set in init stays installed and
     * calls this one after the selection has moved.
     */
    override fun setOnItemClickListener(listener: RecyclerViewOnItemClickListener<CardDetail, RecyclerBaseAdapter<CardDetail, ViewHolder>>?) {
        onCardClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.list_item_selection_saved_card, parent, false)
        return ViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When getItem yields null, the row is left as it was bound before.
        getItem(position)?.let { card ->
            val isSelected = card.id == selectedCardID
            holder.bind(position, card, isSelected)
        }
    }

    class ViewHolder(adapter: SavedCardsPaymentAdapter, itemView: View) : RecyclerViewHolder<CardDetail>(adapter, itemView) {

        fun bind(position: Int, item: CardDetail, isChecked: Boolean) {
            super.bind(position, item)
            itemView.findViewById<TextView>(R.id.saved_card_holder_name).text = item.name
            itemView.findViewById<TextView>(R.id.saved_card_number).text = item.detail
            itemView.findViewById<TextView>(R.id.saved_card_expiry).text = item.expiryDate
            itemView.findViewById<ImageView>(R.id.saved_card_button).isSelected = isChecked
        }
    }
}
