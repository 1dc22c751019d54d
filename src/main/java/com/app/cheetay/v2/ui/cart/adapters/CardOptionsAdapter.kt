/*
 * Shows saved payment cards as radio rows with the holder name and expiry date, plus an optional
 * delete icon. The chosen card is tracked by selectedCardId, which starts from the repository's
 * current card. Tapping a row's radio button updates that id and calls onListItemClick, and
 * tapping the delete icon calls onDeleteItemClick. Both calls are skipped when no listener was
 * given, but the id still changes.
 */
package com.app.cheetay.v2.ui.cart.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.PaymentOptionItemBinding
import com.app.cheetay.v2.communication.MultiPurposeClickListener

class CardOptionsAdapter constructor(val listener: MultiPurposeClickListener<CardDetail>? = null, val deleteMode: Boolean = false ) :
    RecyclerView.Adapter<CardOptionsAdapter.ViewHolder>() {
    private val dataList = ArrayList<CardDetail>()
    /**
     * Falls back to -1 when there is no current card, so no row is checked unless a card id is -1.
     */
    var selectedCardId =  UserRepository.getInstance().currentCard.value?.id ?: -1

    fun setData(data: List<CardDetail>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // deleteMode is fixed for the adapter's life, so the delete icon's visibility is set once
        // per inflated row rather than on every bind.
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.payment_option_item, parent, false
        )
        (binding as PaymentOptionItemBinding).iconDelete.visibility = if(deleteMode.not()) View.GONE else View.VISIBLE
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = dataList.get(position)
        holder.binding.rbPaymentOption.text = card.detail
        holder.binding.tvCardHolderName.text = card.name
        holder.binding.tvCardExpires.text = card.expiryDate
        // Recomputed on each bind, so a recycled row drops the checked state of the card it showed
        // before.
        holder.binding.rbPaymentOption.isChecked = selectedCardId == card.id
        holder.binding.rbPaymentOption.setOnClickListener {
            // Only rows bound later see this id; rows already on screen keep their checked state
            // until they are rebound.
            selectedCardId = card.id
            listener?.onListItemClick(it, card, position)
        }
        holder.binding.iconDelete.setOnClickListener {
            listener?.onDeleteItemClick(it, card, position)
        }
    }
    inner class ViewHolder(binding: PaymentOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal var binding : PaymentOptionItemBinding

        init {
            this.binding = binding
        }
    }
}
