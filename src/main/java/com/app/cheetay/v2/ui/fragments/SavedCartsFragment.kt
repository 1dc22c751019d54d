/*
 * Shows the user's saved carts in a list, using a CartViewModel shared with the host activity.
 * Each resume clears the list and asks the view model to fetch the saved carts. The observer set
 * up in onViewCreated then rebuilds the adapter and sets the screen state to EMPTY or SUCCESS.
 * Tapping a row passes the basket to setCartDetail, while the adapter's list-item callback calls
 * toggleCartStatus with "Open". A second observer shows a non-cancelable dialog when
 * showCartNotAvailable emits a pair whose first value is true.
 */
package com.app.cheetay.v2.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.analytics.ScreenTracker
import com.app.cheetay.analytics.TraceableScreen
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.databinding.FragmentSavedCartsBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.adapters.SavedCartAdapter
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.ui.cart.CartViewModel
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.utils.SpaceItemDecoration
import com.app.cheetay.v2.widget.ScreenInfo

class SavedCartsFragment : Fragment(), OnListItemClickListener<Basket>,
    RecyclerViewAdapter.OnItemClickListener<Basket>, TraceableScreen {

    /**
     * Assigned in onCreateView; onViewCreated, onResume and init all read it, so they depend on
     * that call having run first.
     */
    private lateinit var mBinding: FragmentSavedCartsBinding

    // Shared with the hosting activity, so it is only reachable while attached.
    private val viewModel by lazy {
        // Lazy, so the instance is fixed on first access, which must happen after attach or the
        // exception below is thrown.
        activity?.let {
            getViewModel(getViewModelFactory(it), it, CartViewModel::class.java)
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    /**
     * Yields the runtime class name, which differs from the fixed string returned by
     * getScreenName.
     */
    override fun getScreenNameOverride(): String? = this::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.register(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_carts, container, false)
        return mBinding.root
    }

    companion object {
        fun newInstance(): SavedCartsFragment =
            SavedCartsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.savedCarts.apply {
            layoutManager = LinearLayoutManager(context)
            // Vertical list whose items are spaced using the dimen_15 resource.
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.dimen_15
                    ), true
                )
            )
        }
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        // Resets the list to empty before each fetch, so baskets from the previous visit are not
        // shown while the new result loads.
        init(mutableListOf())
        viewModel.fetchSavedCartDetails()
    }

    fun setupObserver() {
        // view!! requires the view to exist, which holds when this is called from onViewCreated;
        // the retry click on the info widget refetches the saved carts.
        view!!.findViewById<ScreenInfo>(R.id.screen_info)
            .init(viewLifecycleOwner, viewModel.screenState, View.OnClickListener { viewModel.fetchSavedCartDetails() })
        viewModel.savedCart.observe(
            viewLifecycleOwner,
            Observer {
                // Null and empty lists are handled the same way: cart type is hidden, the state is
                // EMPTY and the adapter is empty; any non-empty list shows SUCCESS.
                when {
                    it == null -> {
                        // isCartTypeVisible is posted, so it applies on a later main-thread pass,
                        // while screenState is set immediately.
                        viewModel.isCartTypeVisible.postValue(false)
                        viewModel.screenState.value = Constants.LOADING_STATE.EMPTY
                        init(mutableListOf())
                    }

                    it.isEmpty() -> {
                        viewModel.isCartTypeVisible.postValue(false)
                        viewModel.screenState.value = Constants.LOADING_STATE.EMPTY
                        init(mutableListOf())
                    }

                    else -> {
                        viewModel.isCartTypeVisible.postValue(true)
                        viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
                        init(it as MutableList<Basket>)
                    }
                }
            }
        )
        viewModel.showCartNotAvailable.observe(
            viewLifecycleOwner,
            Observer { pair ->
                if (pair != null && pair.first) {
                    viewModel.isCartTypeVisible.postValue(true)
                    showCartNotAvailableDialog(pair.second)
                }
            }
        )
    }

    private fun showCartNotAvailableDialog(navigateToActiveCart: Boolean) {
        AlertMessageDialog.newInstance(
            body = getString(R.string.this_cart_is_no_longer_available),
            positiveButtonName = getString(R.string.ok),
            isCancelable = false
        ).showDialog(
            childFragmentManager,
            object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, vararg result: Any?) {
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                        // Clearing the value stops LiveData from redelivering the same pair and
                        // reopening the dialog when an observer is attached again.
                        viewModel.showCartNotAvailable.value = null
                        // For a pair of (true, true), OK hides the cart type and posts the
                        // navigation event; for (true, false), OK only clears the value.
                        if (navigateToActiveCart) {
                            viewModel.isCartTypeVisible.postValue(false)
                            viewModel.setNavigation(
                                Event.create("NAVIGATE_TO_ACTIVE_CART")
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Each call builds a new adapter rather than updating the old one, and this fragment receives
     * both the list-item callback and the row-click callback.
     */
    private fun init(baskets: MutableList<Basket>) {
        with(mBinding.savedCarts) {
            adapter = SavedCartAdapter(
                requireContext(),
                baskets,
                this@SavedCartsFragment
            ).also {
                it.setOnItemClickListener(this@SavedCartsFragment)
            }
        }
    }

    override fun onItemClick(adapter: RecyclerViewAdapter<Basket, *>, position: Int, item: Basket) {
        viewModel.setCartDetail(item)
    }

    override fun onListItemClick(view: View, item: Basket, position: Int) {
        // When exactly one saved cart is loaded, the cart type is hidden before toggling; with two
        // or more carts it stays as it is.
        if (viewModel.savedCart.value?.size == 1) {
            viewModel.isCartTypeVisible.postValue(false)
        }
        viewModel.toggleCartStatus(item, "Open")
    }

    override fun getScreenName(): String = "SavedCarts"
}
