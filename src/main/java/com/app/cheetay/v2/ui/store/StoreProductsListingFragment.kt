/*
 * Shows a store's products for one parent category as a sectioned grid, with a sub-category strip
 * that jumps the grid to a section and follows the grid as it scrolls. Arguments from newInstance
 * and the partner held by the activity-level store view model feed this fragment's own listing
 * view model in onCreate. Once the view exists, the listing's product list and status, plus the
 * shared basket and screen state, drive the grid through observers. Item, share, quantity and zoom
 * callbacks come from the shared model, while favourite taps also go through an RxBus event that
 * re-syncs other copies of the same product in the list.
 */
package com.app.cheetay.v2.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.RxBus
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.FragmentStoreProdutctsListingBinding
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.v2.models.store.CategoryFacet
import com.app.cheetay.v2.models.store.ProductCategory
import com.app.cheetay.v2.models.store.StoreDetailFactory
import com.app.cheetay.v2.models.store.StoreItem
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import timber.log.Timber

class StoreProductsListingFragment : AppSupportFragment() {

    private lateinit var mBinding: FragmentStoreProdutctsListingBinding
    private lateinit var storeProductAdapter: StoreDetailsAdapter
    private lateinit var subCategoryAdapter: StoreSubCategoryAdapter

    private var favouritesDisposable: Disposable? = null

    companion object {
        const val SELECTED_CATEGORY = "SELECTED_CATEGORY"

        fun newInstance(
            partnerCategory: PartnerCategory, parentCategory: ProductCategory
        ): StoreProductsListingFragment {
            val bundle = Bundle()
            return StoreProductsListingFragment().apply {
                addPartnerCategoryExtra(partnerCategory, bundle)
                // The literal key has the same value as SELECTED_CATEGORY, so readers can use the
                // constant.
                bundle.putParcelable("SELECTED_CATEGORY", parentCategory)
            }
        }
    }

    val partnerCategory by getPartnerCategoryLazy()

    // Shared with the host activity
    private val storeViewModel: StoreViewModel by lazyCast {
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
     * Scoped to this fragment, since `this` is the owner passed in, unlike storeViewModel; reading
     * it before attach throws IllegalStateException.
     */
    private val viewModel: StoreProductListingViewModel by lazy {
        val context = context
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(
            context.getViewModelFactory(partnerCategory),
            this,
            StoreProductListingViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists; the partner passed is whatever
        // storePartner holds at this moment, which may still be null.
        viewModel.init(arguments, storeViewModel.storePartner.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself; setting
        // lifecycleOwner lets LiveData bound in the layout update the views.
        mBinding = DataBindingUtil.inflate(inflater, getViewResourceId(), container, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: init builds storeProductAdapter and setUpSubCategories builds
        // subCategoryAdapter, and both are lateinit fields that the observers and the scroll
        // callback read.
        init()
        setUpSubCategories()
        setUpObservers()
    }

    private fun init() {
        // The status view follows productAPIStatus, and its retry click calls fetchData; it shows
        // the skeleton item layout over rvStoreItems.
        mBinding.screenInfoFilter.init(
            this, viewModel.productAPIStatus,
            View.OnClickListener {
                viewModel.fetchData()
            }, false, mapOf(mBinding.rvStoreItems to R.layout.item_store_product_skeleton)
        )


        // categorySectionVisible is handed over as a function reference, so the adapter can report
        // positions and the sub-category strip can follow the grid.
        storeProductAdapter = StoreDetailsAdapter(
            storeViewModel.itemClickCallback,
            storeViewModel.shareCallback,
            favoriteCallback,
            storeViewModel.quantityUpdatesCallback,
            storeViewModel.xoomItemCallback, ::categorySectionVisible
        )
    }

    /**
     * A product cell takes 1 span and every other view type takes 3; with three columns, products
     * sit three to a row and other rows fill the full width.
     */
    private fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return (object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (storeProductAdapter.getItemViewType(position) ==
                    StoreDetailFactory.VIEW_TYPE_STORE_PRODUCTS
                )
                    1
                else
                    3
            }
        })
    }

    private fun setUpObservers() {
        observeBasket()
        observeScreenState()
        observeProduct()
        observeFavorite()
    }

    private fun observeProduct() {
        // Each emission re-applies the span lookup and adapter before submitting the list; the
        // cast assumes the layout gives rvStoreItems a GridLayoutManager, or it throws
        // ClassCastException.
        viewModel.productList.observe(viewLifecycleOwner, Observer {
            (mBinding.rvStoreItems.layoutManager as GridLayoutManager).spanSizeLookup =
                getSpanSizeLookup()
            mBinding.rvStoreItems.apply {
                adapter = storeProductAdapter
                itemAnimator = null
                setItemViewCacheSize(20)
            }.also { _ ->
                storeProductAdapter.submitList(it)
            }
        })
    }

    private fun observeBasket() {
        // A null basket is ignored; the prescription flag is always pushed, but a full rebind
        // happens only while itemDetailView is true.
        storeViewModel.basket.observe(viewLifecycleOwner, Observer {
            it?.let {
                storeProductAdapter.setPrescriptionValue(it.isPrescriptionOrder())
                if (storeViewModel.itemDetailView.value == true) {
                    storeProductAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun observeScreenState() {
        storeViewModel.screenState.observe(viewLifecycleOwner, Observer {
            // Mirrors the shared screen state into this fragment's status, so the status view set
            // up in init reflects store-level loading and errors.
            viewModel._productAPIStatus.value = it
        })
        viewModel.productAPIStatus.observe(viewLifecycleOwner, Observer {
        })
    }

    private fun observeFavorite() {
        // A subscription is created only when none is live; it lasts until onDestroy, not the
        // view's destruction, so a recreated view reuses it.
        if (favouritesDisposable == null ||
            (favouritesDisposable != null && favouritesDisposable!!.isDisposed)
        ) {
            favouritesDisposable =
                RxBus.getEventStateObservable()
                    .observeOn(AndroidSchedulers.mainThread()).filter {
                        it == "PRODUCT_FAVORITE_CHANGED"
                    }
                    .subscribe {
                        markFavouriteProduct(storeViewModel.storeItem)
                    }
        }
    }

    /**
     * Toggles every other list entry that has the same id but is a different object. The identity
     * check skips the instance already changed. Example: the same product sits at indexes 2 and 9;
     * tapping index 2 toggles and notifies only index 9. A null item does nothing.
     */
    private fun markFavouriteProduct(storeItem: StoreItem?) {
        storeItem?.let { item ->
            try {
                storeProductAdapter.data?.withIndex()?.filter {
                    it.value.item !== item && it.value.item?.id() == item.id()
                }?.forEach {
                    toggleAndNotify(it.value.item, it.index)
                }

                // Cleared so that a later PRODUCT_FAVORITE_CHANGED event finds nothing to sync.
                storeViewModel.storeItem = null
            } catch (e: Exception) {
                Timber.e(e, "Could not sync products favourite")
            }
        }
    }

    private fun toggleAndNotify(
        storeItem: StoreItem?,
        index: Int
    ) {
        storeItem?.toggleFavorite()
        storeProductAdapter.notifyMe(index)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with observeFavorite; disposing here ends the subscription for the fragment
        // instance.
        favouritesDisposable?.dispose()
    }

    private fun setUpSubCategories() {
        subCategoryAdapter = StoreSubCategoryAdapter(viewModel.selectedCategory, ::onItemClick)
        mBinding.subCategoryRv.adapter = subCategoryAdapter
    }

    fun onItemClick(view: View, subcategoryPosition: Int) {
        // Negative positions, such as a click on an item with no adapter position, are ignored.
        if (subcategoryPosition < 0) return

        viewModel.selectedCategory.child[subcategoryPosition].apply {
            // categoryPosition maps a child category to its range in the grid; a missing key skips
            // the scroll, but the analytics event still fires.
            val position = viewModel.categoryPosition[this]
            position?.run {
                val layoutManager = mBinding.rvStoreItems.layoutManager as GridLayoutManager
                // An offset of 0 puts the section's first item at the top of the grid.
                layoutManager.scrollToPositionWithOffset(
                    position.startPos,
                    0
                )
            }
        }

        val storePartner = viewModel.storePartner
        // Only PANTRY and PHARMA send an analytics event; getOrNull with an empty string as
        // fallback guards the name lookup.
        when (partnerCategory) {
            PartnerCategory.PANTRY -> {
                EventsManager.getInstance().selectGrocerySubCategory(
                    viewModel.selectedCategory.name,
                    viewModel.selectedCategory.child.getOrNull(subcategoryPosition)?.name ?: "",
                    storePartner.partnerName()
                )
            }
            PartnerCategory.PHARMA -> {
                EventsManager.getInstance().selectPharmaSubCategory(
                    viewModel.selectedCategory.name,
                    viewModel.selectedCategory.child.getOrNull(subcategoryPosition)?.name ?: "",
                    storePartner.partnerName()
                )
            }
            else -> {}
        }
    }

    /**
     * Called by the adapter with a bound position, this method picks which sub-category the strip
     * highlights and scrolls the strip to it.
     */
    private fun categorySectionVisible(position: Int, categoryFacet: CategoryFacet?) {
        val linearLayoutManager = mBinding.rvStoreItems.layoutManager as GridLayoutManager

        var firstVisibleItemPosition =
            linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        for (it1 in viewModel.categoryPosition.values) {
            // When the first fully visible item is 0, child[0] is selected for every range and the
            // position check is skipped.
            if (firstVisibleItemPosition == 0) {
                subCategoryAdapter.setSelectedCategory(
                    viewModel.selectedCategory.child[firstVisibleItemPosition])
                (mBinding.subCategoryRv.layoutManager as LinearLayoutManager).scrollToPosition(
                    viewModel.selectedCategory.child.indexOf(
                        viewModel.selectedCategory.child[firstVisibleItemPosition]
                    )
                )
                continue;
            }
            // Example: ranges A 0–5 and B 6–12, position 8, first visible item 3; only B matches,
            // so B is selected and the strip scrolls to B's index.
            if (position >= it1.startPos && position <= it1.endPos) {
                val indexOf = viewModel.categoryPosition.values.indexOf(it1)
                // Mapping a value index back to a key relies on keys and values iterating in the
                // same order, and on indexOf returning the first equal range.
                val categoryPosition =
                    viewModel.categoryPosition.keys.elementAt(indexOf)
                subCategoryAdapter.setSelectedCategory(categoryPosition!!)
                (mBinding.subCategoryRv.layoutManager as LinearLayoutManager).scrollToPosition(
                    viewModel.selectedCategory.child.indexOf(
                        categoryPosition
                    )
                )
            }
        }
    }

    /**
     * Sends the item's current favourite state to the shared model, then syncs other copies of the
     * product in this list.
     */
    private var favoriteCallback: OnItemClickListener<StoreItem> =
        object : OnItemClickListener<StoreItem> {
            override fun onItemClick(view: View, item: StoreItem, position: Int) {
                storeViewModel.toggleFavouriteProduct(
                    item.id(),
                    item.itemName(),
                    item.stockRecordId,
                    item.isFavorite()
                )
                markFavouriteProduct(item)
            }
        }

    /**
     * Used by onCreateView to inflate the binding.
     */
    override fun getViewResourceId() =
        R.layout.fragment_store_produtcts_listing
}
