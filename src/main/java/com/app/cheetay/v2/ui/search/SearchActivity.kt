/*
 * Runs a search screen in which a search view and a category spinner push query text and the
 * chosen category into SearchViewModel, whose subject receives each new text. The activity
 * observes the view model's live data to swap between the recent-searches and results fragments in
 * content_layout, to save or clear recent query suggestions, and to fill the search box when an
 * item is clicked. A category carried by the launching intent preselects the spinner. A RESULT_OK
 * for request code 1 closes this screen with the same result.
 */
package com.app.cheetay.v2.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.getSearchExtra
import com.app.cheetay.extensions.putSearchExtra
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.setSearchQueryFilters
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.widget.ScreenInfo
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.coroutines.launch

class SearchActivity : AppSupportActivity(), SearchView.OnQueryTextListener {

    /**
     * Recent queries go through the suggestion provider authority with mode 1; they are saved when
     * recentSearchedItem changes and wiped when clearRecentSearches fires.
     */
    private val suggestions = SearchRecentSuggestions(
        this,
        "com.app.cheetay.RecentSearchSuggestionProvider", 1
    )

    /**
     * Spinner positions map one-to-one onto this list, so unavailable categories are dropped here
     * before titles are built; both onItemSelected and the intent preselection index into it.
     */
    private val searchCategories = listOf(
        PartnerCategory.STORE,
        PartnerCategory.FOOD,
        PartnerCategory.PANTRY,
        PartnerCategory.PHARMA
    ).filter { it.isAvailable() }

    val viewModel: SearchViewModel by lazy {
        getViewModel(
            getViewModelFactory(this),
            this,
            SearchViewModel::class.java
        )
    }

    /**
     * Submitting only records the query as recent and hides the keyboard; the search itself is
     * driven by text changes. The posted value reaches suggestions through the observer in
     * setupListeners.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { viewModel.recentSearchedItem.postValue(it) }
        searchView.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every change, including an empty string, is pushed to subject; a null text is ignored.
        newText?.let { viewModel.subject.onNext(it) }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setSupportActionBar(back_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setupSearchView()
        setupCategorySpinner()
        setupListeners()
    }

    private fun setupCategorySpinner() {
        val categoryTitles = searchCategories.map { getSearchTitle(it) }
        val spinnerArrayAdapter = ArrayAdapter(this, R.layout.search_view, categoryTitles)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.search_drop_down_view)
        // Posted so the width is read after layout, once search_layout has been measured; read
        // earlier it would still be zero.
        search_spinner.post { search_spinner.dropDownWidth = search_layout.width }
        search_spinner.adapter = spinnerArrayAdapter
        search_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                // Re-pushing the current query makes results refresh for the new category without
                // retyping.
                viewModel.searchCategory.value = searchCategories[position]
                viewModel.subject.onNext(searchView.query.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupSearchView() {
        searchView.requestFocus(View.FOCUS_BACKWARD)
        searchView.setOnQueryTextListener(this)

        // Looks up the SearchView's inner text field by id; if it is not an EditText, as? yields
        // null and the styling below is skipped.
        val searchEditText =
            searchView.findViewById<View>(R.id.search_src_text) as? EditText

        searchEditText?.let {
            it.setTextColor(Color.BLACK)
            it.setHintTextColor(Color.GRAY)
            // setTextAppearance taking only a style id needs API 23 (M) or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.setTextAppearance(R.style.text_black_44_mont_light_av_20)
            }
            it.setSearchQueryFilters()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupListeners() {
        viewModel.fragmentStateLiveData.observe(this, Observer {
            // State 0 shows recent searches and 1 shows results; any other value leaves the
            // fragment unchanged.
            when (it) {
                0 -> switchToRecentSearches()
                1 -> switchToSearchesResults()
            }
        })
        viewModel.recentSearchedItem.observe(this, Observer {
            suggestions.saveRecentQuery(it, null)
        })
        viewModel.clearRecentSearches.observe(this, Observer {
            suggestions.clearHistory()
        })
        viewModel.searchItemClicked.observe(this, Observer {
            // Passing false fills the box without submitting, so onQueryTextSubmit does not run
            // and the clicked item is not saved as recent; the view model is fed directly instead.
            searchView.setQuery(it, false)
            viewModel.subject.onNext(it)
        })
        screen_info.init(this, viewModel.screenState, View.OnClickListener {
            viewModel.viewModelScope.launch {
                viewModel.getSearchSuggestions(query = searchView.query.toString())
            }
        })

        // The extra is matched to the spinner list by enum name; when no extra is present, nothing
        // is preselected.
        intent.getSearchExtra()?.apply {
            val index = searchCategories.indexOfFirst { it.name == this.name }
            search_spinner.setSelection(index)
        }
    }

    private fun switchToRecentSearches() {
        // Recent searches need no loading, so the screen state is set to SUCCESS before that
        // fragment is shown.
        viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
        replaceFragmentInActivity(
            fragment = RecentSearchesFragment.newInstance(),
            frameId = R.id.content_layout
        )
    }

    private fun switchToSearchesResults() {
        replaceFragmentInActivity(
            fragment = AllSearchResultsFragment.newInstance(),
            frameId = R.id.content_layout
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Passes the success back to this screen's caller with an empty intent.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun onBackPressed() {
        searchView.hideKeyboard()
        super.onBackPressed()
    }

    /**
     * PANTRY shows the grocery title; STORE and every other category fall back to the "all" title.
     */
    private fun getSearchTitle(category: PartnerCategory) = getString(
        when (category) {
            PartnerCategory.FOOD -> R.string.search_category_food
            PartnerCategory.PHARMA -> R.string.search_category_pharma
            PartnerCategory.PANTRY -> R.string.search_category_grocery
            else -> R.string.search_category_all
        }
    )

    companion object {
        // The category may be null; putSearchExtra stores it for setupListeners to read back with
        // getSearchExtra.
        fun getIntent(context: Context, category: Category?): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putSearchExtra(category)
            return intent
        }
    }
}
