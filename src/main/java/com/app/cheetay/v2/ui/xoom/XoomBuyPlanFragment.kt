/*
 * Lets the user browse subscription plans in a horizontally snapping list, pick one, and then
 * either add it to the basket or subscribe straight away by swiping. onViewCreated starts the plan
 * and active-cart fetches, then sets up views, observers and listeners in that order. Shared state
 * lives in an activity-scoped XoomViewModel. xoomPlans fills the plan and stats adapters,
 * selectedPlan marks the chosen item, activeBasketId preselects the plan already in the basket,
 * and expressCheckout turns screen_info into a success screen. A snap listener keeps the two
 * action buttons matched to the plan centered on screen.
 */
package com.app.cheetay.v2.ui.xoom

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.PagerSnapHelper
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.xoom.XoomPlan
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.utils.DialogUtils
import com.app.cheetay.v2.utils.SpaceItemDecoration
import com.app.cheetay.v2.widget.OnSnapPositionChangeListener
import com.app.cheetay.v2.widget.SnapOnScrollListener
import com.app.cheetay.v2.widget.SwipeToActionButton
import kotlinx.android.synthetic.main.fragment_xoom_buy_plan.view.*

class XoomBuyPlanFragment : AppSupportFragment(), OnListItemClickListener<XoomPlan> {

    // Scoped to the activity, so other screens in the same activity share this state; reading it
    // before the fragment is attached throws.
    internal val viewModel: XoomViewModel by lazy {
        val activity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(
            activity.getViewModelFactory(),
            activity,
            XoomViewModel::class.java
        )
    }

    // Falls back to false when the fragment was created without arguments.
    private val isExpressCheckout: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_EXPRESS_CHECKOUT) ?: false
    }

    private val plansAdapter: XoomPlansAdapter by lazy {
        XoomPlansAdapter(
            contextOrThrow,
            this
        )
    }

    private val statsAdapter: XoomStatsAdapter by lazy {
        XoomStatsAdapter(contextOrThrow)
    }

    // Kept in a field so onDestroyView can remove the same instance from the list.
    private var snapListener: SnapOnScrollListener? = null


    // Subscribed users see the renewal title, and everyone else sees the buy-plan title.
    override fun getTitleResId(): Int? = when (UserRepository.getInstance().isXoomSubscribed()) {
        true -> R.string.title_renew_your_subscription
        else -> R.string.title_xoom_buy_plan

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetches start before the observers exist, but LiveData hands its latest value to a
        // new observer, so an early result still reaches the adapters.
        viewModel.fetchXoomPlans()
        viewModel.fetchActiveCart()

        setupViews()
        setupObservers()
        setupListeners()
    }

    override fun onDestroyView() {
        // Runs before super while the view still exists; after super, view!! would throw.
        view!!.plan_indicator.detachFromView()
        snapListener?.let { view!!.rv_xoom_plans.removeOnScrollListener(it) }
        super.onDestroyView()
    }

    private fun setupViews() {
        // No plan is centered yet, so this reduces to the express-checkout argument AND an active
        // subscription; exactly one of the two buttons is shown.
        view!!.slide_to_order.isVisible = shouldExpressCheckout(null)
        view!!.btn_add_to_cart.isVisible = !view!!.slide_to_order.isVisible
        // The screen's retry action reloads the plans.
        view!!.screen_info.init(viewLifecycleOwner, viewModel.screenState, View.OnClickListener { viewModel.fetchXoomPlans() })

        //Snap helper for the plans list
        val snapHelper = PagerSnapHelper().apply { attachToRecyclerView(view!!.rv_xoom_plans) }
        view!!.rv_xoom_plans.apply { adapter = plansAdapter }

        //Plan stats recycler view
        view!!.rv_plan_stats.apply {
            adapter = statsAdapter
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_design_60),
                    resources.getDimensionPixelSize(R.dimen.margin_design_30)
                )
            )
        }

        //Snapping indicator
        view!!.plan_indicator.attachToRecyclerView(view!!.rv_xoom_plans)
        // On each snap, the buttons follow the centered plan, and both are enabled only when that
        // plan is the selected one. For example, selected id 5 with centered id 7 disables both.
        // If there is no centered plan and no selection, null equals null and both are enabled.
        snapListener = SnapOnScrollListener(
            snapHelper,
            object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    val selectedPlan = plansAdapter.data.getOrNull(position)
                    updateButtons(selectedPlan)
                    val isSelected = selectedPlan?.id == viewModel.selectedPlan.value?.id
                    view!!.btn_add_to_cart.isEnabled = isSelected
                    view!!.slide_to_order.isEnabled = isSelected
                }
            }
        )
        snapListener?.let { view!!.rv_xoom_plans.addOnScrollListener(it) }
    }

    private fun setupObservers() {
        // Each emission replaces the full contents of both adapters rather than merging them.
        viewModel.xoomPlans.observe(viewLifecycleOwner, Observer { plans ->
            //Setting top text
            view!!.tv_subtitle.isVisible = true
            // Setting up recycler list
            plansAdapter.clear()
            plansAdapter.addAll(plans.plans)
            plansAdapter.notifyDataSetChanged()
            //Setting plans stats
            statsAdapter.clear()
            statsAdapter.addAll(plans.stats)
            statsAdapter.notifyDataSetChanged()
        })

        viewModel.selectedPlan.observe(viewLifecycleOwner, Observer { plan ->
            //Marking the plan selected
            plansAdapter.data.forEach {
                // A null selection clears every flag; otherwise only plans whose id matches are
                // flagged.
                it.selected = (it.id == plan?.id)
                plansAdapter.notifyItemRangeChanged(0, plansAdapter.itemCount)
            }
            snapListener?.postUpdate()
        })

        viewModel.activeBasketId.observe(viewLifecycleOwner, Observer { activeBasketId ->
            if (!plansAdapter.isEmpty() && plansAdapter.data.firstOrNull { it.selected } == null) {
                viewModel.selectedPlan.value =
                    plansAdapter.data.firstOrNull { it.id == activeBasketId }
            }
        })

        viewModel.expressCheckout.observe(viewLifecycleOwner, Observer { expressCheckout ->
            if (expressCheckout != null) {
                view!!.screen_info.setClickListener(View.OnClickListener { viewModel.navigateToHome() })
                if (viewModel.selectedPlan.value?.isFreeTrial == true) {
                    view!!.screen_info.setSuccessTitle(getString(R.string.success_message_xoom_trial_subscribed))
                    view!!.screen_info.setErrorText(getString(R.string.success_message_xoom_trial))
                    view!!.screen_info.setOrderNumber(viewModel.selectedPlan.value?.name)
                } else {
                    view!!.screen_info.setSuccessTitle(getString(R.string.success_message_xoom_plan_subscribed))
                    view!!.screen_info.setErrorText(getString(R.string.success_message_xoom_plan_balance))
                    view!!.screen_info.setWalletBalance(expressCheckout.walletBalance)
                }
                view!!.screen_info.setButtonText(getString(R.string.text_label_okay))
                viewModel.screenState.value = Constants.LOADING_STATE.COMPLETED
            }
        })
    }

    // For example, a centered free-trial plan shows the swipe control without the wallet note,
    // while a centered paid plan outside express mode shows the cart button.
    private fun updateButtons(xoomPlan: XoomPlan?) {
        val shouldExpressCheckout = shouldExpressCheckout(xoomPlan)
        view!!.slide_to_order.isVisible = shouldExpressCheckout
        view!!.btn_add_to_cart.isVisible = !view!!.slide_to_order.isVisible
        view!!.tv_wallet_balance_info.isVisible =
            view!!.slide_to_order.isVisible && xoomPlan != null && !xoomPlan.isFreeTrial

        // Reads "View cart" when the centered plan is the one already in the basket.
        view!!.btn_add_to_cart.text = if(xoomPlan != null && xoomPlan.id == viewModel.activeBasketId.value) {
            getString(R.string.button_view_cart)
        } else {
            getString(R.string.button_add_to_cart)
        }
    }

    // Elvis binds tighter than ||, so a free-trial plan always uses express checkout. Any other
    // plan, or none, does so only when the argument was set and the user is subscribed.
    private fun shouldExpressCheckout(xoomPlan: XoomPlan?) =
        xoomPlan?.isFreeTrial ?: false || (isExpressCheckout && UserRepository.getInstance().isXoomSubscribed())

    private fun setupListeners() {
        view!!.btn_add_to_cart.setOnClickListener { addPlanToBasket() }
        view!!.slide_to_order.callback = object : SwipeToActionButton.Callback {
            override fun onSwipeComplete() {
                performExpressCheckout()
            }
        }
    }

    private fun performExpressCheckout() {
        // Guests get the login dialog instead of a checkout request.
        if (!SessionRepository.getInstance().isUserLoggedIn()) {
            DialogUtils.showLoginDialog(contextOrThrow, childFragmentManager)
        } else {
            viewModel.performExpressCheckout()
        }
    }

    private fun addPlanToBasket() {
        // Returns early so a guest never reaches the basket call.
        if (!SessionRepository.getInstance().isUserLoggedIn()) {
            DialogUtils.showLoginDialog(contextOrThrow, childFragmentManager)
            return
        }
        //Display warning if another xoom plan is in basket
        if (viewModel.activeBasketId.value != null && viewModel.activeBasketId.value != viewModel.selectedPlan.value?.id) {
            // The basket holds a different plan than the selected one, so the user must confirm
            // first. Only the positive button adds the plan; "No" leaves the basket unchanged.
            val dialog = AlertMessageDialog.newInstance(null, getString(R.string.message_other_xoom_plan_in_basket), getString(R.string.yes), getString(R.string.no), null, false, false)
            dialog.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                    if (whichButton == DialogInterface.BUTTON_POSITIVE)
                        viewModel.addCurrentPlanToBasket()
                }
            })
            // Stops the unconditional add below from running while the dialog is open.
            return
        }
        viewModel.addCurrentPlanToBasket()
    }

    override fun onListItemClick(view: View, item: XoomPlan, position: Int) {
        // Tapping the selected plan again clears the selection; tapping any other plan selects it.
        when (viewModel.selectedPlan.value?.id == item.id) {
            true -> viewModel.selectedPlan.value = null
            else -> viewModel.selectedPlan.value = item
        }
    }

    override fun getViewResourceId(): Int = R.layout.fragment_xoom_buy_plan

    companion object {
        private const val ARG_IS_EXPRESS_CHECKOUT = "ARG_EXPRESS_CHECKOUT"
        /**
         * Without an argument, the flag defaults to false, which shows the add-to-cart flow unless
         * a free-trial plan is centered.
         */
        fun newInstance(isExpressCheckout: Boolean = false) = XoomBuyPlanFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_EXPRESS_CHECKOUT, isExpressCheckout) }
        }
    }
}
