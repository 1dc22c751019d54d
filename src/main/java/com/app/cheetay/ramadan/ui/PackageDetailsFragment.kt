/*
 * Shows the contents of the package selected in the activity-scoped RamadanViewModel and lets the
 * user pick a quantity and add it to the cart. onCreateView inflates the data-binding layout.
 * onViewCreated then sets up observers, binds the view model and attaches click listeners, in that
 * order, all tied to viewLifecycleOwner. Each emission of selectedPackageItem re-registers the
 * quantity listener and replaces the list adapter with the package's items. The retry action of
 * the screen-state widget repeats the add to cart, passing true.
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
import com.app.cheetay.databinding.FragmentPackageDetailsBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.ramadan.model.RamadanPackage
import com.app.cheetay.ramadan.viewmodel.RamadanViewModel
import com.app.cheetay.ui.widgets.MaterialQuantityPicker

class PackageDetailsFragment : AppSupportFragment() {

    private lateinit var mBinding: FragmentPackageDetailsBinding

    // Shared with the hosting activity
    private val viewModel by lazy {
        // Scoped to the activity, so this fragment and the activity share one RamadanViewModel
        // instance and its selected package. Touching it before the fragment is attached throws
        // IllegalStateException.
        val activity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(activity.getViewModelFactory(), activity, RamadanViewModel::class.java)
    }

    /**
     * Companion object to acts as static class
     */
    companion object {
        const val ARG_PACKAGE_DETAILS = "packages_details"

        /**
         * Creates instance of [PackageDetailsFragment]
         */
        fun newInstance(packages: RamadanPackage) = PackageDetailsFragment().also {
            val bundle = Bundle()
            bundle.putParcelable(ARG_PACKAGE_DETAILS, packages)
            it.arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, getViewResourceId(), container, false
        )
        contentView = mBinding.root
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        setupViews()
        initClickListeners()
    }

    private fun setUpObservers() {
        observePackages()
        observeScreenState()
    }

    private fun initClickListeners() {
        // Back is delegated to the host activity. The cast throws if the fragment is hosted by
        // anything other than RamadanVerticalActivity.
        mBinding.backButton.setOnClickListener {
            (requireActivity() as RamadanVerticalActivity).onBackPressed()
        }
        mBinding.addToCartButton.setOnClickListener {
            viewModel.onAddToCartClicked()
        }
    }

    private fun setupViews() {
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.executePendingBindings()
    }

    private fun observePackages() {
        viewModel.selectedPackageItem.observe(viewLifecycleOwner, Observer { rp ->
            initQuantityPicker()
            // A null items list is replaced by an empty ArrayList, so the adapter shows no rows
            // instead of failing.
            mBinding.rvPackages.adapter =
                PackagesDetailsAdapter(requireContext(), (rp.items ?: ArrayList<RamadanPackage>()) as ArrayList<RamadanPackage>)
        })
    }

    private fun initQuantityPicker() {
        mBinding.quantityPicker.setOnQuantityChangeListener(object : MaterialQuantityPicker.QuantityChangeListener {
            // Each quantity change from the picker goes straight to the view model.
            override fun onQuantityUpdated(quantity: Int) {
                viewModel.updateQuantity(quantity)
            }
        })
    }

    private fun observeScreenState() {
        // screenInfo follows screenState for this view's lifetime. Its click action calls
        // onAddToCartClicked(true), while the add-to-cart button uses the default argument.
        mBinding.screenInfo.init(viewLifecycleOwner, viewModel.screenState, View.OnClickListener {
            viewModel.onAddToCartClicked(true)
        })
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_package_details
    }
}
