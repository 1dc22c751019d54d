/*
 * Shows account-tab menu rows in a RecyclerView. Lists passed to submitList are diffed with
 * accountTabOptionDiffUtil. Each row inflates list_item_account_menu through data binding. The
 * bind step pushes the model into the layout and sends row taps to the model's onClick.
 */
package com.app.cheetay.ui.fragments.accountTab.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.databinding.ListItemAccountMenuBinding

class AccountTabMenuAdapter :
    ListAdapter<AccountTabMenuModel, AccountTabMenuAdapter.AccountTabOptionViewHolder>(
        accountTabOptionDiffUtil
    ) {

    inner class AccountTabOptionViewHolder(val binding: ListItemAccountMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(accountTabOptionModel: AccountTabMenuModel) {
            binding.apply {
                model = accountTabOptionModel
                // Flushes the binding at once, so a recycled row shows the new model in this pass
                // rather than on the next frame.
                executePendingBindings()
                // The listener is set again on every bind, so a recycled holder invokes the
                // current model's onClick. A null onClick makes the tap do nothing.
                mainLayout.setOnClickListener {
                    accountTabOptionModel.onClick?.invoke()
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountTabOptionViewHolder {
        val binding: ListItemAccountMenuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_account_menu,
            parent,
            false
        )
        return AccountTabOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountTabOptionViewHolder, position: Int) {
        // getItem reads from the list most recently given to submitList.
        getItem(position).let { accountTabOption ->
            holder.bind(accountTabOption)
        }
    }
}
