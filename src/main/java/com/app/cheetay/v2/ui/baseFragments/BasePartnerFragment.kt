package com.app.cheetay.v2.ui.baseFragments

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.app.cheetay.R
import com.app.cheetay.application.RxBus
import com.app.cheetay.communication.CommonPageNavigationCallback
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.openShareChooser
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

/**
 * Base of the restaurant and store pages: the partner view model shared with the host, the
 * favourite toggle and the share action.
 */
abstract class BasePartnerFragment : AppSupportFragment() {

    abstract val viewModel: BasePartnerDetailsViewModel

    /**
     * The partner kind shown in the page's messages, such as "restaurant" or "store".
     */
    abstract fun getPartnerBaseType(): String

    open fun getToolbarBackgroundColor(): Int = ContextCompat.getColor(contextOrThrow, R.color.white)

    // Null when the host does not implement CommonPageNavigationCallback
    protected val navigationCallback: CommonPageNavigationCallback? by lazy { context as? CommonPageNavigationCallback }

    /**
     * Flips the loaded partner's favourite flag, shows it on the given views, sends the toggle to
     * the server and tells the partner lists. Nothing happens before a partner is loaded.
     */
    protected fun changeFavoriteStatus(animatedView: LottieAnimationView? = null, button: CompoundButton? = null) {
        val partner = viewModel.partner ?: return
        partner.togglePartnerFavourite()
        val isFavourite = partner.partnerIsFavourite()
        button?.isChecked = isFavourite
        animatedView?.apply { if (isFavourite) playAnimation() else progress = 0f }
        viewModel.toggleFavourite()
        RxBus.onPartnerFavouriteChanged()
    }

    protected fun openShareChooser() {
        viewModel.partner?.let { activity?.openShareChooser(it.partnerCode(), it.getPartnerCategory()) }
    }
}
