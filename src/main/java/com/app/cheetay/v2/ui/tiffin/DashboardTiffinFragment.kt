/*
 * Shows tiffin plans under three filter chips (weekly, daily, custom), lists the selected plan's
 * categories through the view model's adapter, and lets a logged-in user choose a quantity and add
 * the plan to the cart. onViewCreated binds the view model, then builds the views, registers
 * observers and listeners, and only then asks for a price update and a fetch. A SUCCESS screen
 * state runs handleChipSelection. That either fills the list or shows an empty message, depending
 * on the plan list for the chip whose id is stored in selectedPlanFilterId. Price changes arrive
 * through the observed updatePrice stream, which drives the quantity picker's enabled state and
 * the cart button's price suffix.
 */
package com.app.cheetay.v2.ui.tiffin

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.FragmentDashboardTiffinBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinViewModel
import com.app.cheetay.v2.utils.DialogUtils
import com.app.cheetay.v2.utils.SpaceItemDecoration
import com.app.cheetay.v2.widget.QuantityPicker

class DashboardTiffinFragment : AppSupportFragment() {

    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentDashboardTiffinBinding

    /**
     * Created on first access and then reused; that first access must happen while the fragment is
     * attached, otherwise the missing context throws IllegalStateException.
     */
    internal val viewModel: TiffinViewModel by lazy {
        getViewModel(
            (context
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")).viewModelFactory,
            this, TiffinViewModel::class.java
        )
    }

    override fun getViewResourceId(): Int = R.layout.fragment_dashboard_tiffin
    override fun getScreenName(): String = "HomepageTiffin"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_tiffin, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding variable id of the view model
        binding.setVariable(18, viewModel)
        // Applies the view model binding at once so the views reflect it before setupViews reads
        // or changes them.
        binding.executePendingBindings()
        // Order matters: setupViews stores the weekly chip id before any observer can run
        // handleChipSelection, and fetchTiffinDetails runs last so its results reach observers
        // that are already registered.
        setupViews()
        setupObservers()
        setupListeners()
        viewModel.updatePrice()
        viewModel.fetchTiffinDetails()
    }

    fun setupViews() {
        // Weekly is the default chip; the matching id is stored in the view model below so
        // handleChipSelection and the quantity listener find a branch.
        binding.chipTiffinWeekly.isChecked = true
        binding.tiffinCategoriesRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(10, false))
            // The view model supplies the adapter, given this fragment and the context;
            // populateViews and the refresh observer later replace it with a new one.
            adapter = viewModel.getAdapter(this@DashboardTiffinFragment, context)
        }
        viewModel.selectedPlanFilterId = binding.chipTiffinWeekly.id
    }

    private fun setupListeners() {
        // All three chips share one listener that tells them apart by view id.
        binding.chipTiffinWeekly.setOnClickListener(planClick)
        binding.chipTiffinDaily.setOnClickListener(planClick)
        binding.chipTiffinCustom.setOnClickListener(planClick)
        binding.quantitySelector.addQuantityListener(object : QuantityPicker.QuantityListener {
            override fun onQuantityUpdated(quantity: Int) {
                // Only the weekly and custom plans keep their own quantity; with the daily chip
                // selected nothing is stored, but the price is still recalculated.
                when (viewModel.selectedPlanFilterId) {
                    binding.chipTiffinWeekly.id -> {
                        // Reads the picker's current quantity rather than the callback argument.
                        viewModel.weeklyQuantity = binding.quantitySelector.quantity
                    }
                    binding.chipTiffinCustom.id -> {
                        viewModel.customQuantity = binding.quantitySelector.quantity
                    }
                }
                viewModel.updatePrice()
            }

            override fun onQuantityLocked(quantity: Int) {}
        })
        binding.addToCartButton.setOnClickListener {
            // Login is checked at click time; a guest sees the login dialog and no cart request is
            // made.
            if (SessionRepository.getInstance().isUserLoggedIn()) {
                viewModel.performAddCart()
            } else {
                DialogUtils.showLoginDialog(
                    contextOrThrow,
                    childFragmentManager
                )
            }
        }
    }

    private fun setupObservers() {
        // The info view follows screenState, and its retry action fetches the tiffin details
        // again.
        binding.screenInfo.init(
            viewLifecycleOwner, viewModel.screenState,
            {
                viewModel.fetchTiffinDetails()
            }
        )
        // Only SUCCESS is handled here, so each successful load, including one after a retry,
        // reapplies the current chip's plan.
        viewModel.screenState.observe(viewLifecycleOwner,
            { state ->
                when (state) {
                    LOADING_STATE.SUCCESS -> {
                        handleChipSelection()
                    }
                    else -> {}
                }
            })
        // Info messages other than these two show nothing.
        viewModel.infoMessage.observe(viewLifecycleOwner, { infoMessage ->
            when (infoMessage) {
                TiffinViewModel.NO_PLAN_SELECTED_WEEKLY -> {
                    Toast.makeText(
                        activity, getString(R.string.error_no_weekly_plan_selected),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                TiffinViewModel.UNSATISFIED_REQUIREMENTS -> {
                    Toast.makeText(
                        activity, getString(R.string.requirement_not_satisfied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner,
            { message ->
                binding.progressBar.visibility = View.GONE
                showDialog(message)
            })
        viewModel.updatePrice.observe(viewLifecycleOwner, {
            // The price is computed when the event arrives; for example, a price of 0 disables the
            // picker and makes it collapsible.
            val price = viewModel.calculatePrice()
            manageQuantitySelectable(price)
            binding.addToCartButton.setPriceSuffix(price)
        })
        // A data-change notice only triggers a price update.
        viewModel.notifyData.observe(viewLifecycleOwner,
            { viewModel.updatePrice() })
        viewModel.addCartState.observe(viewLifecycleOwner,
            { state ->
                when (state) {
                    LOADING_STATE.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    LOADING_STATE.SUCCESS -> {
                        // On success the local tiffin data is refreshed before the confirmation
                        // dialog appears.
                        viewModel.refreshTiffinLocally()
                        binding.progressBar.visibility = View.GONE
                        val text = getString(R.string.text_success_add_cart)
                        showDialog(text)
                    }
                    LOADING_STATE.FAILURE -> {
                        binding.progressBar.visibility = View.GONE
                        // A failed add shows the cart error dialog only when connectivity is fine;
                        // otherwise it shows a no-internet toast.
                        if (SessionRepository.getInstance().isConnectivityOk) {
                            val text = getString(R.string.text_error_add_cart)
                            showDialog(text)
                        } else {
                            Toast.makeText(
                                context,
                                getString(R.string.no_internet), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else -> {}
                }
            })
        viewModel.refreshLocalData.observe(viewLifecycleOwner,
            { refresh ->
                if (refresh) {
                    binding.tiffinCategoriesRv.adapter =
                        viewModel.getAdapter(
                            this@DashboardTiffinFragment,
                            context
                        )
                    viewModel.updatePrice()
                    binding.quantitySelector.quantity = viewModel.quantity
                }
            })
        viewModel.emptyPlanMessage.observe(viewLifecycleOwner,
            { message ->
                if (!message.isNullOrBlank()) {
                    binding.screenInfo.setEmptyText(message)
                    viewModel.screenState.value = LOADING_STATE.EMPTY
                }
            })
        // Only the BASKET_PARTNER response type is handled, and a null message becomes empty text
        // in the change-partner dialog.
        viewModel.errorResponse.observe(viewLifecycleOwner, EventObserver { response ->
            when (response.type) {
                "BASKET_PARTNER" -> {
                    val message = response.message ?: ""
                    DialogUtils.showChangePartnerDialog(
                        message, contextOrThrow, childFragmentManager,
                        object : AlertDialogInterface.Callback {
                            override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                                when (whichButton) {
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        // Confirming retries the add-to-cart call with true;
                                        // cancelling only hides the progress bar.
                                        viewModel.performAddCart(true)
                                    }
                                    DialogInterface.BUTTON_NEGATIVE -> {
                                        binding.progressBar.visibility = View.GONE
                                    }
                                }
                            }
                        })
                }
            }
        })
    }

    /**
     * Maps the selected chip id to a tiffin type and checks that type's option list; an id that
     * matches no chip changes nothing.
     */
    private fun handleChipSelection() {
        if (viewModel.selectedPlanFilterId == binding.chipTiffinWeekly.id) {
            viewModel.tiffinType = TiffinViewModel.TYPE_WEEKLY
            if (viewModel.weeklyPlansOptions.size > 0) {
                populateViews()
            } else {
                handleEmptyPlan(binding)
            }
        } else if (viewModel.selectedPlanFilterId == binding.chipTiffinDaily.id) {
            viewModel.tiffinType = TiffinViewModel.TYPE_DAILY
            if (viewModel.dailyPlanOptions.size > 0) {
                populateViews()
            } else {
                handleEmptyPlan(binding)
            }
        } else if (viewModel.selectedPlanFilterId == binding.chipTiffinCustom.id) {
            viewModel.tiffinType = TiffinViewModel.TYPE_CUSTOM
            if (viewModel.customPlanOptions.size > 0) {
                populateViews()
            } else {
                handleEmptyPlan(binding)
            }
        }
    }

    /**
     * Shows the list in place of the info view, gives the list a new adapter and syncs the picker
     * quantity before the visibility checks, which read the view model.
     */
    private fun populateViews() {
        binding.tiffinCategoriesRv.visibility = View.VISIBLE
        binding.screenInfo.visibility = View.GONE
        binding.tiffinCategoriesRv.adapter = viewModel.getAdapter(this, context)
        binding.quantitySelector.quantity = viewModel.quantity
        handleQuantitySelectorVisibility()
        handleAddCartButtonVisibility()
        // Re-evaluates all bound expressions now that tiffinType and the adapter have changed,
        // then asks for a fresh price.
        binding.invalidateAll()
        viewModel.updatePrice()
    }

    private fun handleQuantitySelectorVisibility() {
        binding.quantitySelectorContainer.visibility =
            if (viewModel.getQuantitySelectorVisibility()) View.VISIBLE else View.GONE
    }

    private fun handleAddCartButtonVisibility() {
        binding.addToCartButton.visibility =
            if (viewModel.getAddCartBtnVisibility()) View.VISIBLE else View.GONE
    }

    /**
     * Untitled message dialog with a single OK button, hosted in the child fragment manager.
     */
    private fun showDialog(message: String) {
        val dialog = AlertMessageDialog.newInstance(
            null, message,
            getString(R.string.ok)
        )
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Tapping the chip that is already selected does nothing, so the list is not rebuilt again.
     */
    private val planClick = View.OnClickListener { v ->
        if (viewModel.selectedPlanFilterId != v.id) {
            viewModel.selectedPlanFilterId = v.id
            handleChipSelection()
        }
    }

    /**
     * Hides the list, picker and cart button, then labels the plan type for the default empty
     * text.
     */
    private fun handleEmptyPlan(viewBinding: FragmentDashboardTiffinBinding) {
        binding.tiffinCategoriesRv.visibility = View.GONE
        binding.quantitySelectorContainer.visibility = View.GONE
        binding.addToCartButton.visibility = View.GONE
        val tiffinType = viewModel.tiffinType
        // An unknown tiffin type leaves the label empty.
        val planTitle = when {
            tiffinType == TiffinViewModel.TYPE_WEEKLY -> {
                "Weekly"
            }
            tiffinType == TiffinViewModel.TYPE_DAILY -> {
                "Daily"
            }
            tiffinType == TiffinViewModel.TYPE_CUSTOM -> {
                "Custom"
            }
            else -> {
                ""
            }
        }
        // The default text is used only when the view model has no empty-plan message of its own
        // and no load is running. For example, an empty weekly list after SUCCESS formats "Weekly"
        // into text_tiffin_no_plans and sets the state to EMPTY.
        if (viewModel.emptyPlanMessage.value.isNullOrBlank() &&
            viewModel.screenState.value != LOADING_STATE.LOADING
        ) {
            viewBinding.screenInfo.setEmptyText(
                java.lang.String.format(
                    resources.getString(R.string.text_tiffin_no_plans), planTitle
                )
            )
            viewModel.screenState.value = LOADING_STATE.EMPTY
        }
    }

    /**
     * A positive price enables the picker and keeps it expanded; zero or a negative price disables
     * it and makes it collapsible, and each setter runs only when the value actually changes.
     */
    private fun manageQuantitySelectable(price: Float) {
        if (price > 0) {
            binding.quantitySelector.isEnabled = true
            if (binding.quantitySelector.collapsible) {
                binding.quantitySelector.collapsible = false
            }
        } else {
            binding.quantitySelector.isEnabled = false
            if (!binding.quantitySelector.collapsible) {
                binding.quantitySelector.collapsible = true
            }
        }
    }
    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() =
            DashboardTiffinFragment()
    }
}
