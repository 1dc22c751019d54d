/*
 * Shows the user's favourite stores and products for one partner category, chosen from the
 * "position" argument. On view creation it asks the view model to fetch favourites for that
 * category, then rebuilds two adapters each time the favourites LiveData emits: stores in a
 * FoodCardDealAdapter and products in a two-column StoreCardAdapter grid. The listeners held as
 * fields open the store page, share, toggle favourites through the repository and the view model,
 * or show a dialog. The view model's lastSelectedPosition carries the row of a store opened
 * earlier to a later partner-favourite bus event, which flips that row's flag in place.
 */
package com.app.cheetay.v2.ui.favorites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.RxBus
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.productShareChooser
import com.app.cheetay.extensions.putPartnerCategoryExtra
import com.app.cheetay.extensions.storeShareChooser
import com.app.cheetay.extensions.toEnglishLowerCase
import com.app.cheetay.v2.adapters.FoodCardDealAdapter
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.store.StoreItem
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.food.DashboardListCallback
import com.app.cheetay.v2.ui.store.StoreCardAdapter
import com.app.cheetay.v2.ui.store.StorePageActivity
import com.app.cheetay.v2.ui.store.StoreViewModel
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.utils.DialogUtils
import com.app.cheetay.v2.widget.DealItemDecoration
import com.app.cheetay.v2.widget.ScreenInfo
import com.app.cheetay.v2.widget.SpaceDecoration
import com.app.cheetay.v2.widget.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserFavoriteStoreProductFragment : AppSupportFragment() {

    /**
     * Missing arguments give null and fall to STORE, while arguments without the key give the
     * default 1 and so PANTRY; for example, position 2 gives PHARMA and 0 or 3 give STORE.
     */
    private val storeType : PartnerCategory by lazy {
        when(arguments?.getInt("position", 1)){
            1 -> PartnerCategory.PANTRY
            2 -> PartnerCategory.PHARMA
            else -> PartnerCategory.STORE
        }
    }

    private val shareItemCallback = object : OnItemClickListener<StoreItem>{
        override fun onItemClick(view: View, item: StoreItem, position: Int) {
            activity?.let { it.productShareChooser(item.partnerId(), item.slug(), item.getPartnerCategory()) }
        }
    }

    /**
     * The coroutine body is dispatched rather than run at once, so the view-model toggle on the
     * last line returns before the map is built and the repository call starts; "status" carries
     * whatever isFavorite() returns at that point.
     */
    private val favoriteItemCallback = object : OnItemClickListener<StoreItem>{
        override fun onItemClick(view: View, item: StoreItem, position: Int) {
            SessionRepository.getInstance().isUserLoggedIn()
            lifecycleScope.launch(Dispatchers.Main) {
                val map = hashMapOf<String, Any>()
                map["product_id"] = item.id()
                map["stockrecord_id"] = item.stockRecordId
                map["status"] = item.isFavorite()
                PartnerRepository.getInstance().toggleFavouriteProduct(map)
            }
            viewModel.toggleFavouriteProduct(item.id(), item.itemName(),  item.stockRecordId, item.isFavorite())
        }
    }

    /**
     * With no current address the share uses an empty city name.
     */
    private val shareStoreCallback = object : OnItemClickListener<BasePartner>{
        override fun onItemClick(view: View, item: BasePartner, position: Int) {
            activity?.let {
                val cityName = UserRepository.getInstance().currentAddress.value?.cityName ?: ""
                it.storeShareChooser(cityName, item.partnerCode(), item.getPartnerCategoryHandle())
            }
        }
    }

    /**
     * The partner's flag is flipped here directly, and lastSelectedPosition is cleared so that
     * markFavorite, if a bus event follows, finds no row and does not flip this partner a second
     * time.
     */
    private val favoriteStoreCallback = object : OnItemClickListener<BasePartner>{
        override fun onItemClick(view: View, item: BasePartner, position: Int) {
            item.setPartnerFavourite(!item.partnerIsFavourite())
            PartnerRepository.getInstance().selectedPartner = item
            viewModel.lastSelectedPosition = null
            RxBus.onPartnerFavouriteChanged()
            SessionRepository.getInstance().isUserLoggedIn()
            lifecycleScope.launch(Dispatchers.Main) {
                EventsManager.getInstance().addVendorToFavorites(item.id().toString(),
                    item.partnerName(), Category.getType(item.getPartnerCategory()),
                    null, null, "Favorites")
                val user = SessionRepository.getInstance().getUser()
                // With no signed-in user the repository receives user id 0.
                PartnerRepository.getInstance().toggleFavouriteRestaurant(user?.userId?.toInt() ?: 0, item.id())
            }
        }
    }

    private val xoomItemCallback = object : OnItemClickListener<StoreItem>{
        override fun onItemClick(view: View, item: StoreItem, position: Int) {
            context?.let { it1 -> DialogUtils.showXoomNotAvailableDialog(it1, childFragmentManager) }
        }
    }

    /**
     * Bundles the three store-card actions into the single callback FoodCardDealAdapter takes and
     * forwards each to the matching listener field.
     */
    private val foodAdapterCallback = object: DashboardListCallback {
        override fun onListItemClick(view: View, item: BasePartner, position: Int) {
            onStoreListItemClick.onListItemClick(view, item, position)
        }

        override fun onItemShareClick(view: View, item: BasePartner, position: Int) {
            shareStoreCallback.onItemClick(view, item, position)
        }

        override fun onItemFavouriteClick(view: View, item: BasePartner, position: Int) {
           favoriteStoreCallback.onItemClick(view, item, position)
        }

    }

    /**
     * The row position is saved before the store page opens so that markFavorite can later update
     * that row. The launch goes through the activity, so any result for request code 1 reaches the
     * activity rather than this fragment.
     */
    private val onStoreListItemClick = object : OnListItemClickListener<BasePartner> {
        override fun onListItemClick(view: View, item: BasePartner, position: Int) {
            val intent = Intent(context, StorePageActivity::class.java)
            intent.putExtra("key_slug", item.partnerCode())
            intent.putExtra("should_override_branch", true)
            intent.putPartnerCategoryExtra(item.getPartnerCategory())

            viewModel.lastSelectedPosition = position
            activity?.startActivityForResult(intent, 1)

        }
    }

    /**
     * Unlike the store listener, this starts through the fragment and leaves lastSelectedPosition
     * untouched. The variant id is sent as a Long from item.id().
     */
    private val onProductListItemClick = object : OnListItemClickListener<StoreItem> {
        override fun onListItemClick(view: View, item: StoreItem, position: Int) {
            val intent = Intent(context, StorePageActivity::class.java)
            intent.putExtra("product_slug", item.slug())
            intent.putExtra("should_override_branch", true)
            intent.putExtra("product_variant_id", item.id().toLong())
            intent.putExtra("partner_id", item.partnerId())
            intent.putPartnerCategoryExtra(item.getPartnerCategory())
            startActivityForResult(intent, 1)
        }
    }

    /**
     * Built on first access only, so reading viewModel before the fragment is attached throws. The
     * factory is keyed by storeType, and the instance is requested as BasePartnerDetailsViewModel
     * and cast by lazyCast to StoreViewModel, with the activity passed as the owner argument.
     */
    private val viewModelDelegate = lazyCast<BasePartnerDetailsViewModel, StoreViewModel> {
        lazy {
            (activity ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")).run {
                getViewModel(getViewModelFactory(this, storeType), this, BasePartnerDetailsViewModel::class.java)
            }
        }
    }

    private val viewModel: StoreViewModel by viewModelDelegate

    override fun getViewResourceId(): Int =
        R.layout.fragment_user_favorite_store_product

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers are attached; LiveData observed with
        // viewLifecycleOwner still delivers its latest value once the view reaches the started
        // state.
        viewModel.fetchUserFavoritesList(storeType.name.toEnglishLowerCase())
        setupViews()
        setupObserver()
    }

    private fun setupViews(){
        val favStoresRv = requireView().findViewById<RecyclerView>(R.id.rv_favorite_stores)
        val pagedRv = requireView().findViewById<RecyclerView>(R.id.paged_rv)
        val favProductsRv = requireView().findViewById<RecyclerView>(R.id.rv_favorite_products)
        // The vertical store spacing comes from margin_design_60 and is applied through
        // SpaceDecoration, which is given the paged list rather than the store list.
        val dealMargin = favStoresRv.resources.getDimensionPixelSize(R.dimen.margin_design_60)
        favStoresRv.addItemDecoration(SpaceDecoration(pagedRv, vertical = dealMargin))
        favStoresRv.addItemDecoration(DealItemDecoration(favStoresRv.context))
        favProductsRv.layoutManager = GridLayoutManager(favProductsRv.context, 2)
        val productsRvManager = favProductsRv.layoutManager
        // The manager was set to a two-column grid just above, so this reads 2; the fallback also
        // gives 2.
        val spanCount = if (productsRvManager is GridLayoutManager) productsRvManager.spanCount else 2
        val insidePaddingHorizontal = favProductsRv.resources.getDimensionPixelSize(R.dimen.product_item_margin_horizontal_inside)
        val outsidePaddingHorizontal = favProductsRv.resources.getDimensionPixelSize(R.dimen.product_item_margin_horizontal_outside)
        val outsidePaddingVertical = favProductsRv.resources.getDimensionPixelSize(R.dimen.product_item_margin_vertical_outside)
        val insidePaddingVertical = favProductsRv.resources.getDimensionPixelSize(R.dimen.product_item_margin_vertical_inside)
        // The spacing decoration must use the same span count as the grid so that inside and
        // outside gaps fall on the right columns.
        favProductsRv.addItemDecoration(SpacingItemDecoration(false, spanCount,
            insidePaddingHorizontal, outsidePaddingHorizontal, outsidePaddingVertical, insidePaddingVertical))
    }

    private fun setupObserver(){
        // The retry click on the status view repeats the same category fetch as onViewCreated.
        requireView().findViewById<ScreenInfo>(R.id.screen_info).init(viewLifecycleOwner, viewModel.screenState,
            View.OnClickListener {
                viewModel.fetchUserFavoritesList(storeType.name.toEnglishLowerCase())
            })
        // Every emission replaces both adapters with new ones built from that emission's partners
        // and products, rather than updating the existing lists.
        viewModel.getFavoriteList().observe(viewLifecycleOwner, Observer {
            val favStoresRv = requireView().findViewById<RecyclerView>(R.id.rv_favorite_stores)
            favStoresRv.adapter = FoodCardDealAdapter(it.partners, foodAdapterCallback)
            val favProductsRv = requireView().findViewById<RecyclerView>(R.id.rv_favorite_products)
            favProductsRv.adapter = StoreCardAdapter(it.products, onProductListItemClick,
                shareItemCallback, favoriteItemCallback, null, xoomItemCallback, false, false)
        })

        // Only the partner-favourite event reaches markFavorite; other bus strings are ignored.
        RxBus.eventStateLiveData.observe(viewLifecycleOwner, Observer {
            if (it == "PARTNER_FAVORITE_CHANGED") {
                markFavorite()
            }
        })
    }

    /**
     * Does nothing unless a store row was opened from this screen. The getOrNull lookup skips an
     * index beyond the current list, and the position is cleared afterwards in either case.
     * Example: opening the row at index 3 stores 3; the next event flips partner 3, redraws row 3
     * and clears the value, so a second event changes nothing.
     */
    private fun markFavorite() {
        viewModel.lastSelectedPosition?.let{
            val favStoresRv = requireView().findViewById<RecyclerView>(R.id.rv_favorite_stores)
            (favStoresRv.adapter as? FoodCardDealAdapter)?.let { adapter ->
                adapter.currentList?.getOrNull(it)?.let { partner ->
                    partner.togglePartnerFavourite()
                    adapter.notifyItemChanged(it)
                }
            }
            viewModel.lastSelectedPosition = null
        }
    }

    companion object {
       /**
        * The position is stored under "position", where 1 maps to PANTRY, 2 to PHARMA and any
        * other value to STORE.
        */
       fun newInstance(position: Int): UserFavoriteStoreProductFragment{
           return UserFavoriteStoreProductFragment().apply {
               arguments = Bundle().apply {
                   putInt("position", position)
               }
           }
       }
   }

}
