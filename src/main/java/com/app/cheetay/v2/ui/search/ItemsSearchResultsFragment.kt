/*
 * Shows search suggestions from a SearchViewModel, obtained through the host activity, as a list
 * with dividers, and routes taps on them. onViewCreated builds the adapter, attaches it to the
 * RecyclerView and observes suggestionsLiveData. Each emission is filtered by the fragment's
 * partner category and replaces the whole adapter list. onItemClick treats a blank slug as a
 * category entry and opens a paginated search screen. A non-blank slug is a vendor: the tap is
 * logged and the partner screen opens.
 */
package com.app.cheetay.v2.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.v2.adapters.RecyclerViewArrayAdapter
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.models.search.SuggestionItem
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.paging.FoodItemsPaginatedActivity

class ItemsSearchResultsFragment : AppSupportFragment(), OnItemClickListener<SuggestionItem> {
    lateinit var adapter: RecyclerViewArrayAdapter<SuggestionItem>
    /**
     * Built on first access and throws if the fragment is not attached, so it must only be touched
     * once attached, as in onViewCreated.
     */
    private val viewModel: SearchViewModel by lazy {
        val activity =
            activity ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(activity.getViewModelFactory(), activity, SearchViewModel::class.java)
    }
    /**
     * Read from the extra that newInstance adds through addPartnerCategoryExtra.
     */
    private val partnerCategoryType by getPartnerCategoryLazy()

    companion object {

        fun newInstance(category: PartnerCategory) =
            ItemsSearchResultsFragment().addPartnerCategoryExtra(category)
    }

    override fun getViewResourceId() = R.layout.fragment_items_search_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RecyclerViewArrayAdapter(
            R.layout.search_suggestion_item_layout,
            emptyList()
        )
        adapter.setOnItemClickListener(this)
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!
        )
        requireView().findViewById<RecyclerView>(R.id.searchSuggestionsRv).apply {
            layoutManager = LinearLayoutManager(this@ItemsSearchResultsFragment.context)
            addItemDecoration(dividerItemDecoration)
            adapter = this@ItemsSearchResultsFragment.adapter
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; each
        // emission swaps in a new list and redraws every row.
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner, Observer { suggestionsList ->
            adapter.objects = (when (partnerCategoryType) {
                // These four categories keep only suggestions with a slug, which are vendors; any
                // other category keeps only blank-slug category entries. Example: under FOOD, a
                // list of vendor "A" with slug "a" and a category entry with slug "" shows only
                // "A".
                PartnerCategory.STORE, PartnerCategory.FOOD, PartnerCategory.PANTRY, PartnerCategory.PHARMA -> {
                    suggestionsList.filter {
                        it.slug.isNotBlank()
                    }
                }
                else -> {
                    suggestionsList.filter {
                        it.slug.isBlank()
                    }
                }
            })
            adapter.notifyDataSetChanged()
        })
    }

    override fun onItemClick(view: View, item: SuggestionItem, position: Int) {
        // Blank slug leads to a paginated search screen whose FoodType comes from the item's
        // category; categories other than FOOD, PANTRY and PHARMA return early, so the tap does
        // nothing.
        if (item.slug.isBlank()) {
            //If blank its the category
            val intent = Intent(context, FoodItemsPaginatedActivity::class.java)
            val foodType = when (PartnerCategory.findByCategory(item.category)) {
                PartnerCategory.FOOD -> {
                    FoodType.SEARCH_RESTAURANTS
                }
                PartnerCategory.PANTRY -> {
                    FoodType.SEARCH_PANTRIES
                }
                PartnerCategory.PHARMA -> {
                    FoodType.SEARCH_PHARMAS
                }
                else -> {
                    return
                }
            }
            intent.apply {
                putExtra("ITEM", foodType)
                putExtra("TITLE", item.name)
            }
            // Started from the activity with request code 1, so the result is delivered to the
            // activity rather than to this fragment.
            activity?.startActivityForResult(intent, 1)
            return
        }
        // Non-blank slug: log the vendor selection, then open the partner screen for the item's
        // category, passing the slug under "key_slug".
        EventsManager.getInstance().selectVendor(
            vendorName = item.name,
            vendorId = item.slug
        )

        activity?.startPartnerActivity(
            PartnerCategory.findByCategory(item.category),
            1,
            "key_slug" to item.slug
        )
    }
}
