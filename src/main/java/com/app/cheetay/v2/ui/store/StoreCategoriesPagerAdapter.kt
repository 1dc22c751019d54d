/*
 * Backs a ViewPager2 with one product listing page per product category, passing the same
 * partnerCategory to each page.
 */
package com.app.cheetay.v2.ui.store

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.models.store.ProductCategory

class StoreCategoriesPagerAdapter(
    var fragment: Fragment,
    var data: ArrayList<ProductCategory> = ArrayList(),
    var partnerCategory: PartnerCategory
) :
    FragmentStateAdapter(fragment) {
    fun submitData(categories: ArrayList<ProductCategory>) {
        // Only the first non-empty submission is accepted. Later calls are ignored while data
        // holds categories, and an empty list leaves room for a later one.
        if (this.data.isEmpty()) {
            this.data.addAll(categories)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = data.size

    override fun createFragment(position: Int): Fragment {
        //Construct the product listing page for the category at this position
        val category = data[position]
        // Pages are built only when requested for a position, from the category at that index.
        return StoreProductsListingFragment.newInstance(partnerCategory, category)
    }

}
