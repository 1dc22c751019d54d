/*
 * Runs the store product search screen. It shares a BasePartnerDetailsViewModel, cast to
 * StoreViewModel, with the hosting activity for partner, basket, dialogs and errors, and keeps its
 * own SearchStoreProductViewModel for query text, filters and paged results. Typing in
 * suggestionSearchView pushes text into the search view model's subject. Focus and text length
 * then set searchStateLiveData to 0, which shows the saved-queries list, or 1, which shows the
 * results list. The observers swap the two RecyclerViews and refresh the header. The search view
 * model only starts, and results are only observed, once the shared view model emits a store
 * partner.
 */
package com.app.cheetay.v2.ui.store

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.analytics.ScreenTracker
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.FragmentStoreSearchBinding
import com.app.cheetay.databinding.LayoutStorePageHeaderBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.postUpdate
import com.app.cheetay.extensions.productShareChooser
import com.app.cheetay.v2.ui.baseFragments.BasePartnerFragment
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.ui.search.RecentSearchAdapter
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.utils.DialogUtils

class StoreSearchFragment : BasePartnerFragment() {

    private lateinit var mBinding: FragmentStoreSearchBinding
    private lateinit var mToolbarBinding: LayoutStorePageHeaderBinding
    private val navArgs by navArgs<StoreSearchFragmentArgs>()

    /**
     * Resolved once from the partnerType navigation argument, and used to build both view model
     * factories and the search hint. If findByCategory returns null, the !! throws, so the
     * argument must name a known category.
     */
    internal val partnerCategory: PartnerCategory by lazy {
        PartnerCategory.findByCategory(navArgs.partnerType)!!
    }

    // Shared with the hosting activity
    override val viewModel by lazyCast<BasePartnerDetailsViewModel, StoreViewModel> {
        // Scoped to the activity rather than the fragment, so the basket, partner and dialog flags
        // seen here are the same objects the activity uses. The first access before the fragment
        // is attached throws.
        lazy {
            val activity = activity
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
            getViewModel(
                activity.getViewModelFactory(partnerCategory),
                activity,
                BasePartnerDetailsViewModel::class.java
            )
        }
    }

    /**
     * Scoped to this fragment, so search state, filters and results are dropped with the fragment
     * while the activity-scoped model survives.
     */
    internal val searchStoreProductViewModel: SearchStoreProductViewModel by lazy {
        val context = context
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(
            context.getViewModelFactory(partnerCategory),
            this@StoreSearchFragment, SearchStoreProductViewModel::class.java
        )
    }

    /**
     * Every row action is wired to callbacks owned by the shared view model, so clicks, sharing,
     * favourites, quantity changes and xoom actions are handled there rather than in this
     * fragment.
     */
    private val searchResultsAdapter: SearchStoreProductAdapter by lazy {
        SearchStoreProductAdapter(
            viewModel.itemClickCallback,
            viewModel.shareCallback,
            viewModel.favoriteCallback,
            viewModel.quantityUpdatesCallback,
            viewModel.xoomItemCallback
        )
    }

    /**
     * Starts empty and is refilled by setSavedQueriesData. A tap posts the query to
     * localSearchItemClicked, whose observer in observeSearchView writes it back into the search
     * view.
     */
    private val searchAdapter by lazy {
        RecentSearchAdapter(
            arrayListOf(),
            object : OnListItemClickListener<String> {
                override fun onListItemClick(view: View, item: String, position: Int) {
                    searchStoreProductViewModel.localSearchItemClicked.postValue(item)
                }
            }
        )
    }

    private lateinit var inflater: LayoutInflater

    override fun getViewResourceId(): Int {
        return R.layout.fragment_store_search
    }

    override fun getPartnerBaseType(): String {
        return getString(R.string.store)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a container. The header binding is taken from the collapsingToolbar
        // include so later setup can reach the search view and back button.
        mBinding = FragmentStoreSearchBinding.inflate(layoutInflater)
        mToolbarBinding = mBinding.collapsingToolbar
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Views are set up before observers, so adapters and search view callbacks exist before
        // any LiveData value is delivered to them.
        setupViews()
        setupListeners()
        setupObservers()

        // Writes null under "key" in the previous back stack entry's saved state handle, when such
        // an entry exists.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("key", null)
    }

    private fun setupViews() {
        mBinding.rvSearchResults.adapter = searchResultsAdapter
        mBinding.searchesRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
        }
        // The filter view follows the search model's screenState and shows the product skeleton
        // layout over the results list. Its listener re-emits the current search state.
        mBinding.screenInfoFilter.init(
            this@StoreSearchFragment,
            searchStoreProductViewModel.screenState,
            listener = {
                searchStoreProductViewModel.searchStateLiveData.postUpdate()
            },
            skeletonViews = mapOf(
                mBinding.rvSearchResults to R.layout.item_store_product_skeleton
            )
        )

        // Removing one saved query deletes it from the search view by index. The adapter list is
        // then rebuilt from the view's remaining suggestions, and the header visibility is
        // recomputed.
        searchAdapter.showClearButtonOnEachItem(true) { index ->
            mToolbarBinding.suggestionSearchView.let {
                it.clearSpecificSuggestions(index)
                setSavedQueriesData()
                suggestionHeaderVisibility()
            }
        }

        mToolbarBinding.suggestionSearchView.displayClearButtonOnFocus = false
        // Refreshes the partner filter on every call, then picks the state. If focused with 0 to 2
        // characters, the state is 0. Otherwise any length outside 1 to 2 gives 1, for example
        // "abc" or an unfocused empty box. An unfocused box holding "ab" keeps the current state
        // and only re-posts it.
        mToolbarBinding.suggestionSearchView.onFocusChange = { text, isFocused ->
            searchStoreProductViewModel.updatePartnerFilterLiveData()
            val length = text.length
            // Search state 0 shows saved queries, 1 shows online suggestions
            if (isFocused && length in 0..2) {
                searchStoreProductViewModel.searchStateLiveData.value = 0
            } else if (length !in 1..2) {
                searchStoreProductViewModel.searchStateLiveData.value = 1
            } else {
                searchStoreProductViewModel.searchStateLiveData.postUpdate()
            }
        }
        // Each edit feeds the query stream, then reruns the focus rule with the real focus state.
        // isSearchEmpty reads the filter LiveData rather than the new text, so results are cleared
        // based on the last filter the search model published.
        mToolbarBinding.suggestionSearchView.onTextChange = { text ->
            searchStoreProductViewModel.subject.onNext(text)
            mToolbarBinding.suggestionSearchView.onFocusChange?.invoke(
                text,
                mToolbarBinding.suggestionSearchView.hasFocus()
            )
            if (isSearchEmpty()) {
                searchResultsAdapter.submitList(null)
            }
        }
        mToolbarBinding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The screen opens with the search box focused, and the shared loading state is reset to
        // NONE so the filter view starts without a loading or error overlay.
        mToolbarBinding.suggestionSearchView.requestFocus()
        searchStoreProductViewModel.screenState.postValue(Constants.LOADING_STATE.NONE)
    }

    private fun setSavedQueriesData() {
        // The old list is emptied before the reference is replaced. If the search view has no
        // suggestions, the adapter is left showing an empty list.
        searchAdapter.recentSearchesList.clear()
        mToolbarBinding.suggestionSearchView.searchSuggestions?.let {
            searchAdapter.recentSearchesList = it as ArrayList<String>
        }
        searchAdapter.notifyDataSetChanged()
    }

    private fun setupListeners() {
        // The same button means "clear all" in state 0, where every saved suggestion is wiped, and
        // "clear results" in state 1, where the query text is emptied. In both cases the state is
        // then re-posted and the header visibility recomputed.
        mBinding.clearSearchResultsButton.setOnClickListener {
            val value = searchStoreProductViewModel.searchStateLiveData.value
            when {
                value == 0 -> {
                    mToolbarBinding.suggestionSearchView.clearSuggestions()
                }
                value == 1 -> {
                    mToolbarBinding.suggestionSearchView.searchText = ""
                }
            }
            searchStoreProductViewModel.searchStateLiveData.postUpdate()
            suggestionHeaderVisibility()
        }
    }

    private fun isSearchEmpty(): Boolean {
        // True when no filter has been published yet, or when its search text is null or empty.
        return searchStoreProductViewModel.productFiltersLiveData.value?.search.isNullOrEmpty()
    }

    private fun setupObservers() {
        // observeError is also called again from observeDetailView. Each call removes earlier
        // error observers first, so only one stays attached.
        observeUserLoginDialog()
        observeQuantityLockedDialog()
        observeShareProductDialog()
        observeXoomNotAvailableDialog()
        observeSearchView()
        observeSearchFilter()
        observePartner()
        observeError()
        observeBasket()
        observeScreenState()
        observeDetailView()
    }

    /**
     * Acts only on an explicit false. The value is reset to null after showing, so a re-attached
     * observer does not receive the same request again and reopen the dialog.
     */
    private fun observeUserLoginDialog() {
        viewModel.showUserLoginDialog.observe(
            viewLifecycleOwner, { shouldClose ->
                if (shouldClose == false) {
                    DialogUtils.showLoginDialog(requireContext(), parentFragmentManager)
                    viewModel.showUserLoginDialog.value = null
                }
            }
        )
    }

    /**
     * Only states 0 and 1 change the visible list; any other value is ignored.
     */
    private fun observeSearchView() {
        searchStoreProductViewModel.searchStateLiveData.observe(
            viewLifecycleOwner,
            { state ->
                when (state) {
                    0 -> {
                        switchToSavedQueries()
                    }

                    1 -> {
                        switchToOnlineSuggestions()
                    }
                }
            }
        )

        searchStoreProductViewModel.localSearchItemClicked.observe(
            viewLifecycleOwner,
            { textSearch ->
                mToolbarBinding.suggestionSearchView.let {
                    it.searchText = textSearch
                    it.hideKeyboard()
                }
            }
        )

        searchStoreProductViewModel.recentSearchedItem.observe(
            viewLifecycleOwner,
            { text ->
                mToolbarBinding.suggestionSearchView.saveSuggestion(text)
            }
        )
    }

    private fun observePartner() {
        // Clears observers left by an earlier view lifecycle before adding this one.
        viewModel.storePartner.removeObservers(viewLifecycleOwner)
        viewModel.storePartner.observe(
            viewLifecycleOwner,
            { partner ->
                partner?.let {
                    // The search model is initialised with each emitted partner, and result
                    // observation starts only after that.
                    searchStoreProductViewModel.init(it)
                    observeSearchResults()
                    // Screen tracking happens only when the shared model's partner is still null
                    // at this point.
                    val isPartnerSame = viewModel.partner == null
                    viewModel.partnerSlug = it.code
                    if (isPartnerSame) {
                        ScreenTracker.instance.trackScreen(this@StoreSearchFragment)
                    }

                    // Builds the hint. PANTRY gives "Search" plus the grocery label and PHARMA
                    // adds the pharma label. Every other category gives "Search" followed by a
                    // trailing space.
                    val type = when (partnerCategory) {
                        PartnerCategory.PANTRY -> getString(R.string.label_category_grocery)
                        PartnerCategory.PHARMA -> getString(R.string.label_category_pharma)
                        else -> ""
                    }

                    mToolbarBinding.suggestionSearchView.searchHint = getString(R.string.search) + " " + type
                    // Uses the category's bannerType, falling back to 1 when the category lookup
                    // returns null.
                    mToolbarBinding.suggestionSearchView.identifier = (
                        PartnerCategory.findByCategory(partnerCategory.category)?.bannerType ?: 1
                    )
                }
            }
        )
    }

    /**
     * The prescription flag is pushed on every basket change. A full redraw happens only while the
     * item detail view is open.
     */
    private fun observeBasket() {
        viewModel.basket.observe(
            viewLifecycleOwner,
            { basket ->
                basket?.let {
                    searchResultsAdapter.setPrescriptionValue(basket.isPrescriptionOrder())
                    if (viewModel.itemDetailView.value == true) {
                        searchResultsAdapter.notifyDataSetChanged()
                    }
                }
            }
        )
    }

    private fun observeDetailView() {
        // While the detail page is open, error events are left to the detail screen. Closing it
        // re-attaches the BASKET_PARTNER handling below.
        viewModel.itemDetailView.observe(
            viewLifecycleOwner,
            { isItemDetailVisible ->
                if (isItemDetailVisible) {//don't observe error when detail page is open
                    viewModel.errorResponse.removeObservers(viewLifecycleOwner)
                } else {
                    observeError()
                }
            }
        )
    }

    private fun observeScreenState() {
        // Mirrors the shared loading state into the search model, whose screenState drives the
        // filter view set up in setupViews.
        viewModel.screenState.observe(
            viewLifecycleOwner,
            { state ->
                searchStoreProductViewModel.screenState.value = state
            }
        )
    }

    /**
     * Only the BASKET_PARTNER error type opens a dialog; other types are ignored. A null message
     * is shown as an empty string.
     */
    private fun observeError() {
        viewModel.errorResponse.removeObservers(viewLifecycleOwner)
        viewModel.errorResponse.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                when (error.type) {
                    "BASKET_PARTNER" -> {
                        showErrorDialog(error.message ?: "")
                    }
                }
            }
        )
    }

    /**
     * Shown in the child fragment manager and reset to null, so it fires once per true value.
     */
    private fun observeQuantityLockedDialog() {
        viewModel.showQuantityLockedDialog.observe(
            viewLifecycleOwner, { shouldClose ->
                when (shouldClose) {
                    true -> {
                        DialogUtils.showOkDialog(
                            getString(R.string.text_quantity_locked_pharma),
                            requireContext(),
                            childFragmentManager
                        )
                        viewModel.showQuantityLockedDialog.value = null
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Falls back to partner id 0 when no partner is loaded. The value is cleared afterwards so the
     * share chooser does not reopen when the observer is re-attached.
     */
    private fun observeShareProductDialog() {
        viewModel.shareProduct.observe(
            viewLifecycleOwner,
            { item ->
                item?.let {
                    activity?.let { activity ->
                        activity.productShareChooser(
                            viewModel.partner?.id() ?: 0,
                            item.slug(),
                            viewModel.viewModelType
                        )
                    }
                    viewModel.shareProduct.value = null
                }
            }
        )
    }

    /**
     * Same show-once pattern as the other dialogs: only true opens it, and the flag is reset to
     * null.
     */
    private fun observeXoomNotAvailableDialog() {
        viewModel.xoomNotAvailableDialog.observe(
            viewLifecycleOwner,
            { shouldShowDialog ->
                if (shouldShowDialog == true) {
                    DialogUtils.showXoomNotAvailableDialog(
                        requireContext(),
                        childFragmentManager
                    )
                    viewModel.xoomNotAvailableDialog.value = null
                }
            }
        )
    }

    private fun observeSearchResults() {
        // Paged result lists replace the adapter contents wholesale.
        searchStoreProductViewModel.storeProductsPaginatedData.observe(
            viewLifecycleOwner,
            {
                searchResultsAdapter.submitList(it)
            }
        )
    }

    /**
     * Header texts depend on the current search state, not on the filter itself. Any state other
     * than 0 formats the trimmed search text, so the filter's search must be non-null whenever the
     * state is not 0.
     */
    private fun observeSearchFilter() {
        searchStoreProductViewModel.productFiltersLiveData.observe(
            viewLifecycleOwner,
            {
                mBinding.searchResultsHeadingView.text = when (searchStoreProductViewModel.searchStateLiveData.value) {
                    0 -> {
                        getString(R.string.store_your_searches)
                    }

                    else -> {
                        getString(R.string.format_store_search_results, it.search!!.trim())
                    }
                }

                mBinding.clearSearchResultsButton.text = when (searchStoreProductViewModel.searchStateLiveData.value) {
                    0 -> {
                        getString(R.string.clear_all)
                    }

                    else -> {
                        getString(R.string.button_clear_store__search_results)
                    }
                }
                suggestionHeaderVisibility()
            }
        )
    }

    /**
     * The header shows when there are saved suggestions or any result rows. The clear button
     * always follows the header's visibility.
     */
    private fun suggestionHeaderVisibility() {
        mBinding.searchResultsHeadingView.visibility =
            if (mToolbarBinding.suggestionSearchView.searchSuggestions?.isNotEmpty() as Boolean ||
                searchResultsAdapter.itemCount > 0
            ) View.VISIBLE else View.GONE
        mBinding.clearSearchResultsButton.visibility =
            if (mBinding.searchResultsHeadingView.visibility != View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * The two lists are exclusive. Setting searchesRv visible first makes the condition yield GONE
     * for the results list.
     */
    private fun switchToSavedQueries() {
        mBinding.searchesRv.visibility = View.VISIBLE
        mBinding.rvSearchResults.visibility =
            if (mBinding.searchesRv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        setSavedQueriesData()
        suggestionHeaderVisibility()
    }

    /**
     * Mirror of switchToSavedQueries. The saved-queries list is not refreshed here because it is
     * hidden.
     */
    private fun switchToOnlineSuggestions() {
        mBinding.rvSearchResults.visibility = View.VISIBLE
        mBinding.searchesRv.visibility =
            if (mBinding.rvSearchResults.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * A back press while the search box is focused only empties the text and reports the press as
     * handled. Without focus it returns false so normal back handling runs.
     */
    override fun onBackPressed(): Boolean {
        val isSearchFocused = mToolbarBinding.suggestionSearchView.isFocused
        if (isSearchFocused)
            mToolbarBinding.suggestionSearchView.searchText = ""
        return isSearchFocused
    }

    /**
     * Negative leaves the basket as is and notifies the selected row through its stored callback.
     * Positive re-adds the same selected item with isForced set, using the position and callback
     * saved in the shared view model when the add first failed.
     */
    private fun showErrorDialog(message: String) {
        DialogUtils.showChangePartnerDialog(
            message,
            contextOrThrow,
            childFragmentManager,
            object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, result: kotlin.Array<Any?>) {
                    when (whichButton) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            viewModel.selectedStoreItemCallback?.notifyMe(viewModel.selectedStoreItemPosition)
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            viewModel.addProductToBasket(
                                viewModel.selectedStoreItem,
                                updatesCallback = viewModel.selectedStoreItemCallback,
                                position = viewModel.selectedStoreItemPosition,
                                isForced = true,
                                productId = viewModel.selectedStoreItem?.id().toString(),
                                productTitle = viewModel.selectedStoreItem?.itemName() ?: "",
                                productValue = viewModel.selectedStoreItem?.itemPrice().toString()
                            )
                        }
                    }
                }
            }
        )
    }
}
