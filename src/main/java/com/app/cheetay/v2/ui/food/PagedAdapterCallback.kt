/*
 * Routes each click from the dashboard partner list to an action on the owning fragment: starting
 * a screen, showing a confirmation dialog, logging an analytics event or calling a repository.
 * Every handler reads state through the fragment (its viewModel, partnerCategory,
 * partnerRepository, screenName), so the callback only works while that fragment exists. Calls
 * made through fragment.activity use safe calls, so when the fragment has no activity the launch
 * or share does not happen.
 */
package com.app.cheetay.v2.ui.food

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.restaurantShareChooser
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.extensions.storeShareChooser
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.Banner
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.DashboardItem
import com.app.cheetay.v2.models.pharma.ActivePrescription
import com.app.cheetay.v2.ui.order.OrderRepository
import com.app.cheetay.v2.ui.order.OrderTrackingActivity
import com.app.cheetay.v2.ui.paging.FoodItemsPaginatedActivity
import com.app.cheetay.v2.ui.prescription.PrescriptionActivity
import com.app.cheetay.v2.utils.DeepLinksManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagedAdapterCallback constructor(
    private val fragment: DashboardPartnerFragment
) : DashboardListCallback {
    override fun onPrescriptionUploadAgainClick(view: View, item: PrescriptionTrackingCardView.DataProvider, position: Int) {
        (item as? ActivePrescription)?.let {
            // The card is dismissed in the view model first, then the upload screen is started for
            // the same partner.
            fragment.viewModel.dismissPrescription(it)
            Intent(fragment.context, PrescriptionActivity::class.java).apply {
                putExtra("ARG_PRESCRIPTION_TYPE_CART", false)
                // The partner id is converted with toInt() and sent as an Int extra, with cart
                // mode switched off by the flag above.
                putExtra("ARG_PARTNER_ID", it.partner.id.toInt())
                // Started through the activity rather than the fragment, so the result for request
                // code 5 is delivered to the activity's onActivityResult.
                fragment.activity?.startActivityForResult(
                    this,
                    5
                )
            }
        }
    }

    override fun onPrescriptionDismissClick(view: View, item: PrescriptionTrackingCardView.DataProvider, position: Int) {
        (item as? ActivePrescription)?.let {
            AlertMessageDialog.newInstance(
                null, fragment.getString(R.string.dismiss_prescription_confirmation_message),
                fragment.getString(R.string.yes),
                fragment.getString(R.string.no)
            )
                .showDialog(fragment.parentFragmentManager, object : AlertDialogInterface.Callback {
                    override fun onButtonClick(whichButton: Int, vararg result: Any?) {
                        // Only the positive button dismisses; the negative button or any other
                        // value leaves the prescription as it is.
                        when (whichButton) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                fragment.viewModel.dismissPrescription(it)
                            }
                        }
                    }
                })
        }
    }

    override fun onOrderTrackerClick(view: View, item: OrderTracking, position: Int) {
        // The tracking screen gets no extras, so the order to show is handed over by setting it as
        // the live order on the OrderRepository singleton, and this must happen before
        // startActivity.
        OrderRepository.getInstance().setLiveOrder(item.orderNumber)
        fragment.startActivity(Intent(fragment.context, OrderTrackingActivity::class.java))
    }

    override fun onBannerClick(view: View, item: Banner, position: Int) {
        // Banners without a link_url do nothing when clicked.
        item.link_url?.let { url ->
            DeepLinksManager.parseLink(Uri.parse(url), true)
            DeepLinksManager.handleDeepLink(fragment.activity)
        }
    }

    override fun onListItemClick(view: View, item: BasePartner, position: Int) {
        // The vendor selection is logged with the screen fixed as "Home_Screen" before any
        // navigation.
        EventsManager.getInstance().selectVendor(item.id().toString(),
            item.partnerName(),
            item.getPartnerCategory(),
            "Home_Screen",
            item.partnerDealTag(),
            null,
            item.partnerArea(),
            item.partnerCode())

        // The clicked partner is kept on the shared view model before the partner screen starts.
        fragment.viewModel.selectedPartner = item

        // The partner screen is chosen by the partner code passed as key_slug, with
        // should_override_branch set to true.
        fragment.activity?.startPartnerActivity(
            fragment.partnerCategory,
            1,
            Pair("key_slug", item.partnerCode()),
            Pair("should_override_branch", true)
        )
    }

    override fun onSectionSeeAllClick(view: View, item: DashboardItem, position: Int) {
        // Section type, tile type and title are passed as extras, and the paginated list is opened
        // for result with request code 1.
        val intent = Intent(fragment.context, FoodItemsPaginatedActivity::class.java)
        intent.putExtra("ITEM", item.type)
        intent.putExtra("TYPE", item.tileType)
        intent.putExtra("TITLE", item.title)
        fragment.activity?.startActivityForResult(
            intent,
            1
        )
    }

    override fun onItemShareClick(view: View, item: BasePartner, position: Int) {
        // Store and restaurant categories use different share choosers, both given the user's city
        // name, partner code and category handle.
        if (fragment.partnerCategory.isStore()) {
            fragment.activity?.storeShareChooser(
                UserRepository.getInstance().cityName,
                item.partnerCode(),
                item.getPartnerCategoryHandle()
            )
        } else {
            fragment.activity?.restaurantShareChooser(
                UserRepository.getInstance().cityName,
                item.partnerCode(),
                item.getPartnerCategoryHandle()
            )
        }
    }

    override fun onItemFavouriteClick(view: View, item: BasePartner, position: Int) {
        // For logged-out users the click has no effect: the flag is not flipped and nothing is
        // sent.
        if (!SessionRepository.getInstance().isUserLoggedIn()) return
        // The item's favourite flag is flipped locally before the coroutine with the network call
        // is launched.
        item.setPartnerFavourite(!item.partnerIsFavourite())
        // Runs on the main dispatcher in the fragment's lifecycle scope, so the work is cancelled
        // when that lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            EventsManager.getInstance().addVendorToFavorites(
                item.id().toString(),
                item.partnerName(),
                Category.getType(item.getPartnerCategory()?.category),
                null,
                null,
                fragment.screenName
            )
            // The user id comes from the session user converted to Int, or 0 when there is no user
            // or id.
            fragment.partnerRepository.toggleFavouriteRestaurant(
                SessionRepository.getInstance().getUser()?.userId?.toInt() ?: 0,
                item.id()
            )
            // Runs after the toggle call in the same coroutine, as its last step.
            fragment.markInScreenFavorite(item)
        }
    }
}
