/*
 * Hosts the Ramadan package list and a cart summary, using a view model taken from the host
 * activity. onViewCreated binds the view model first, then starts observing. Each packages
 * emission builds a new RamadanPackagesAdapter with the view model as its callback. Basket
 * emissions update the cart quantity and total. The back button and cart container pass control to
 * the activity and to checkout.
 */
package com.app.cheetay.ramadan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentRamadanPackagesBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.ramadan.model.RamadanPackage
import com.app.cheetay.ramadan.viewmodel.RamadanViewModel
import com.app.cheetay.v2.models.order.Basket

class RamadanPackagesFragment : AppSupportFragment() {

    companion object {
        fun newInstance() = RamadanPackagesFragment()
    }

    private lateinit var mBinding: FragmentRamadanPackagesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            getViewResourceId(), container, false
        )
        // contentView is also set to the root view, along with returning it.
        contentView = mBinding.root
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setUpObservers()
        mBinding.backButton.setOnClickListener {
            (requireActivity() as RamadanVerticalActivity).onBackPressed()
        }
        mBinding.containerViewCart.setOnClickListener {
            viewModel.navigateToCheckout()
        }
    }

    /**
     * Scoped to the activity, so the fragment shares one RamadanViewModel with its host; reading
     * it before attachment throws.
     */
    private val viewModel: RamadanViewModel by lazy {
        if (activity != null)
            getViewModel(activity!!.viewModelFactory, activity!!, RamadanViewModel::class.java)
        else
            throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_ramadan_packages
    }

    private fun setUpObservers() {
        observePackages()
        observeScreenState()
    }

    private fun setupViews() {
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.executePendingBindings()
    }

    private fun observePackages() {
        // The list is cast to ArrayList and the view model to the adapter callback, so the view
        // model must implement PackageAdapterCallback.
        viewModel.ramadanPackages.observe(viewLifecycleOwner, Observer {
            mBinding.rvPackages.adapter =
                RamadanPackagesAdapter(
                    requireContext(),
                    it as ArrayList<RamadanPackage>,
                    viewModel as RamadanPackagesAdapter.PackageAdapterCallback
                )
            // Applies the current basket straight away, because the basket observer may have fired
            // before the list arrived.
            viewModel.basket.value?.let { basket ->
                setBasketData(basket)
            }
        })
        viewModel.basket.observe(viewLifecycleOwner, Observer {
            // Basket updates are shown only after ramadanVerticalModel has a value.
            if (viewModel.ramadanVerticalModel.value != null) {
                setBasketData(it)
            }
        })
    }

    private fun observeScreenState() {
        mBinding.screenInfo.init(viewLifecycleOwner, viewModel.screenState, View.OnClickListener {
            // Retry fetches the screen data and the basket again.
            viewModel.fetchDataAndBasket()
        })
    }

    private fun setBasketData(basket: Basket) {
        // Binding variables 16 and 23 hold the basket line quantity and total price
        if (!basket.isBasketEmpty && basket.partner.getPartnerCategory() == PartnerCategory.RAMADAN) {
            mBinding.setVariable(16, basket.linesQuantity)
            mBinding.setVariable(23, basket.price.total)
        } else {
            mBinding.setVariable(16, 0)
            mBinding.setVariable(23, 0)
        }
        // The line quantity is stored in UserRepository for every basket, including baskets from
        // other partners.
        UserRepository.getInstance().setBasketLineQuantity(basket.linesQuantity)
    }
}
