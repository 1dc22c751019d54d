/*
 * Shows paged wallet transaction history in a RecyclerView. Each row has a credit or debit icon,
 * the title, the formatted date and time, and the amount with the currency label. One
 * SimpleDateFormat is created per adapter and passed into every ViewHolder it creates. The
 * DiffUtil callback treats two entries as the same item when their transactionTime matches. For
 * those, it checks credit flag, amount and title to decide whether the row must be rebound.
 */
package com.app.cheetay.v2.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.extensions.setTimeInSeconds
import com.app.cheetay.v2.models.WalletTransactionHistory
import com.app.cheetay.v2.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

class WalletTransactionHistoryAdapter :
    PagedListAdapter<WalletTransactionHistory, WalletTransactionHistoryAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * Yields text like "05/03/2021 02:30 PM", using a 12-hour clock with an AM/PM marker. The
     * locale comes from Utils.suitableLocale, and the instance is shared by all holders.
     */
    private val transactionDateTimeFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a", Utils.suitableLocale)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        transactionDateTimeFormat,
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_wallet_transaction,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem gives null for placeholders not yet loaded by the paged list. In that case bind
        // is skipped and the row keeps whatever it showed before.
        getItem(position)?.let(holder::bind)
    }

    class ViewHolder(val dateTimeFormat: SimpleDateFormat, itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(transaction: WalletTransactionHistory) {
            // A fresh Calendar set from transaction.transactionTime through setTimeInSeconds. Its
            // time is what the shared format renders below.
            val transactionDate = Calendar.getInstance().apply {
                setTimeInSeconds(transaction.transactionTime)
            }
            itemView.run {
                findViewById<ImageView>(R.id.icon_transaction_type).run {
                    setImageResource(
                        if (transaction.isCredit) R.drawable.ic_wallet_transaction_credit
                        else R.drawable.ic_wallet_transaction_debit
                    )
                }
                findViewById<TextView>(R.id.transaction_title_view).run {
                    text = transaction.title
                }
                findViewById<TextView>(R.id.transaction_date_time_view).run {
                    text = dateTimeFormat.format(transactionDate.time)
                }
                findViewById<TextView>(R.id.amount_view).run {
                    // The format string receives the currency label first and then the raw amount.
                    text = itemView.context.getString(R.string.format_wallet_amount,
                        itemView.context.getString(R.string.wallet_currency), transaction.amount)
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WalletTransactionHistory>() {
            override fun areItemsTheSame(
                oldItem: WalletTransactionHistory,
                newItem: WalletTransactionHistory
            ): Boolean {
                // Two transactions with the same transactionTime count as one item, so the list
                // moves or rebinds a row instead of inserting a new one.
                return oldItem.transactionTime == newItem.transactionTime
            }

            override fun areContentsTheSame(
                oldItem: WalletTransactionHistory,
                newItem: WalletTransactionHistory
            ): Boolean {
                // transactionTime is not compared here because items reaching this check already
                // matched on it. The date text therefore never triggers a rebind on its own.
                return oldItem.isCredit == newItem.isCredit
                        && oldItem.amount == newItem.amount
                        && oldItem.title.equals(newItem.title)
            }

        }
    }
}
