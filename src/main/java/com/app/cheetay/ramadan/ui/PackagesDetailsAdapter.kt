/*
 * Lists the items of a Ramadan package, binding each row through the item_package_details
 * data-binding layout. The base adapter holds the context and list. Rows are created in
 * onCreateViewHolder and filled in onBindViewHolder, which skips any position where getItem
 * returns null.
 */
package com.app.cheetay.ramadan.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.databinding.ItemPackageDetailsBinding
import com.app.cheetay.helper.RecyclerViewHolder
import com.app.cheetay.ramadan.model.RamadanPackage

class PackagesDetailsAdapter(
    context: Context,
    packages: ArrayList<RamadanPackage>
) : RecyclerBaseAdapter<RamadanPackage, PackagesDetailsAdapter.ViewHolder>(context, packages) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val activityBinding: ItemPackageDetailsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_package_details,
                parent,
                false
            )
        return ViewHolder(activityBinding, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(position, it) }
    }

    class ViewHolder(
        val binding: ItemPackageDetailsBinding, val adapter: PackagesDetailsAdapter
    ) : RecyclerViewHolder<RamadanPackage>(adapter, binding.root) {

        /**
         * Calls the base bind first, then sets packageItem and runs pending bindings at once, so
         * the row shows the new item before it is drawn rather than on a later frame.
         */
        override fun bind(position: Int, item: RamadanPackage) {
            super.bind(position, item)
            binding.packageItem = item
            binding.executePendingBindings()
        }
    }
}
