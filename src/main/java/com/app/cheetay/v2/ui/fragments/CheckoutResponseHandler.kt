/*
 * Receives checkout API responses and acts only on the order result, and only while the fragment
 * is attached. It resets checkout details, fills the result screen from the response message, and
 * sets the screen's click action. Group orders navigate back to the partner detail page, and other
 * orders go through regular success navigation. It works directly on the fragment's viewModel and
 * partnerViewModel.
 */
package com.app.cheetay.v2.ui.fragments

import android.view.View
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.v2.models.SimpleAPIResponse
import com.app.cheetay.v2.widget.ScreenInfo

class CheckoutResponseHandler(private val fragment: CheckoutFragment<*>): (SimpleAPIResponse) -> Unit {

    /**
     * Handles the checkout order response (key 114): shows the result screen and sets its click action
     */
    override fun invoke(response: SimpleAPIResponse) {
        // Responses with any other key, and responses that arrive while the fragment is detached,
        // change nothing at all.
        if (fragment.context != null && response.key == 114) {
            fragment.viewModel.resetCheckoutDetails()
            fragment.prepareScreenInfo(response.message)
            // For a group order it first stops further group-order updates, clears the stored
            // group token, and notifies the navigation callback if one is set.
            if (fragment.partnerViewModel.isGroupOrder()) {
                fragment.partnerViewModel.shouldUpdateGroupOrder = false
                fragment.viewModel.setGroupOrderToken("")
                fragment.navigationCallback?.performCheckoutGroupOrderSubmission()
                fragment.view!!.findViewById<ScreenInfo>(R.id.screen_info).setClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        fragment.partnerViewModel.navigateToDetailPage()
                    }
                })
            } else {
                fragment.view!!.findViewById<ScreenInfo>(R.id.screen_info).setClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        fragment.performCheckoutSuccessNavigation()
                    }
                })
            }
            // This runs last, so the completed state is published only after the screen and its
            // click action are ready.
            fragment.viewModel.screenState.value = Constants.LOADING_STATE.COMPLETED
        }
    }
}
