/*
 * Shows the user's recent search queries, read from the recent-suggestions content provider, in a
 * vertical list. The rows are loaded when the view is created and reloaded each time the shared
 * view model reports a new searched item. The adapter shares this fragment's list, so each refresh
 * empties and refills it in place before notifying the adapter. Item clicks and the clear-all
 * action are only posted to the view model.
 */
package com.app.cheetay.v2.ui.search

import android.database.Cursor
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.providers.RecentSearchSuggestionProvider
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

class RecentSearchesFragment : AppSupportFragment(), OnListItemClickListener<String> {

    var recentSearchesList: ArrayList<String> = arrayListOf()

    /**
     * The adapter keeps this exact list instance, so assigning a new list to recentSearchesList
     * would leave the adapter showing the old one.
     */
    private val searchAdapter = RecentSearchAdapter(recentSearchesList, this)

    // Shared with the host activity, so it is only available while attached
    private val viewModel: SearchViewModel by lazy {
        val hostActivity = activity ?: throw IllegalStateException(
                "ViewModel can be accessed only when Fragment is attached"
        )
        getViewModel(hostActivity.getViewModelFactory(), hostActivity, SearchViewModel::class.java)
    }

    override fun getViewResourceId() = R.layout.fragment_recent_searches

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.searches_rv).apply {
            layoutManager = LinearLayoutManager(this@RecentSearchesFragment.context)
            adapter = searchAdapter
        }

        fetchData()

        viewModel.recentSearchedItem.observe(viewLifecycleOwner, Observer<String> {
            fetchData()
        })

        requireView().findViewById<TextView>(R.id.clear_all_search).setOnClickListener {
            // The visible list is emptied at once without re-querying, and this fragment deletes
            // no stored rows itself.
            viewModel.clearRecentSearches.postValue(true)
            recentSearchesList.clear()
            searchAdapter.notifyDataSetChanged()
        }
    }

    private fun fetchData() {
        // Index 1 of the one-line projection is the date column, so the descending sort puts the
        // latest query first. With no context the cursor is null and the list ends up empty.
        val cursor = context?.contentResolver?.query(
                RecentSearchSuggestionProvider.mSuggestionsUri, SearchRecentSuggestions.QUERIES_PROJECTION_1LINE, null, null,
                SearchRecentSuggestions.QUERIES_PROJECTION_1LINE[1] + " DESC"
        )
        recentSearchesList.clear()

        // Walk the cursor row by row, newest first, and collect each query text
        cursor?.let { recentSearchesCursor ->
            generateSequence {
                // Every element is the same cursor object, and map reads its text before the next
                // moveToNext, because sequences handle one element at a time.
                if (recentSearchesCursor.moveToNext())
                    recentSearchesCursor
                else
                    null
            }
        }
                ?.map { c -> c.getSearchFromCursor() }
                ?.mapTo(recentSearchesList, { it })
        // Closing is safe only here, after mapTo has drained the lazy sequence.
        cursor?.close()
        searchAdapter.notifyDataSetChanged()
    }

    private fun Cursor.getSearchFromCursor(): String = let {
        this.getString(SearchRecentSuggestions.QUERIES_PROJECTION_DISPLAY1_INDEX)
    }

    override fun onListItemClick(view: View, item: String, position: Int) {
        viewModel.searchItemClicked.postValue(item)
    }

    companion object {
        fun newInstance(): Fragment {
            return RecentSearchesFragment()
        }
    }
}
