/*
 * Shows search results in two tabs, titled stores and items, in a ViewPager linked to a TabLayout.
 * The SearchViewModel is shared with the hosting activity and passed to PageAdapter. PageAdapter
 * builds an ItemsSearchResultsFragment for each page and takes page titles from a lambda that the
 * fragment supplies.
 */
package com.app.cheetay.v2.ui.search

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.google.android.material.tabs.TabLayout

class AllSearchResultsFragment : AppSupportFragment() {

    companion object {
        fun newInstance() =
            AllSearchResultsFragment()
    }

    /**
     * Resolved lazily from the activity's ViewModel factory, so the fragment shares the activity's
     * instance; reading it before the fragment is attached throws IllegalStateException.
     */
    val viewModel: SearchViewModel by lazy {
        activity?.let {
            it.getViewModelFactory().getViewModel(it, SearchViewModel::class.java)
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_all_search_results
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TabLayout>(R.id.tablayout)
            .setupWithViewPager(requireView().findViewById(R.id.viewpager))

        // The page count is the TabLayout's tab count, read at the moment the adapter is built.
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter =
            PageAdapter(
                childFragmentManager, requireView().findViewById<TabLayout>(
                    R.id.tablayout
                ).tabCount,
                viewModel, {
                    // Position 1 gets the items title; every other position, including 0, gets the
                    // stores title.
                    when (it) {
                        1 -> getString(R.string.search_result_title_items)
                        else -> getString(R.string.search_result_title_stores)
                    }
                }
            )
    }

    class PageAdapter(
        fm: FragmentManager, private val numOfTabs: Int, private val viewModel: SearchViewModel,
        private val getTitle: (Int) -> String
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Page 0 uses the view model's search category as it stands when the page is
                // created, falling back to STORE when it is null; every later position uses NONE.
                0 -> ItemsSearchResultsFragment.newInstance(
                    viewModel.searchCategory.value ?: PartnerCategory.STORE
                )
                else -> ItemsSearchResultsFragment.newInstance(
                    PartnerCategory.NONE
                )
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return getTitle.invoke(position)
        }

        override fun getCount(): Int {
            return numOfTabs
        }
    }
}
