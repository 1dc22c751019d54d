/*
 * Shows one store's product categories for the partner category given in the navigation arguments,
 * along with a toolbar (back, cart badge, search hint, address picker), a banners child fragment,
 * the open/closed status, the delivery estimate and, for pharma, a prescription upload button. The
 * view model is shared with the activity, and its LiveData drive the whole screen. storePartner
 * fills the category adapter and the status views. screenState is copied into detailAPIStatus,
 * which both screenInfo and the banner and search visibility follow. onViewCreated wires the views
 * before the observers, so every binding and the adapter exist before the first emission arrives.
 */
package com.app.cheetay.v2.ui.store.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.FragmentCmartCategoryBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.replaceFragmentInFragmentAllowingStateLoss
import com.app.cheetay.extensions.setOnClickListener
import com.app.cheetay.v2.models.store.ProductCategory
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.baseFragments.BasePartnerFragment
import com.app.cheetay.v2.ui.prescription.PrescriptionActivity
import com.app.cheetay.v2.ui.store.PartnerInfoSheet
import com.app.cheetay.v2.ui.store.StoreViewModel
import com.app.cheetay.v2.ui.store.adapter.CMartCategoryAdapter
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.widget.SpacingItemDecoration
import java.util.Locale

class CMartCategoryFragment : BasePartnerFragment() {
    private val navArgs: CMartCategoryFragmentArgs by navArgs()
    /**
     * Resolves the category from the partnerType argument; the !! throws if no category matches,
     * so the argument must name a known category. Being lazy, it is read only once the arguments
     * are available.
     */
    internal val partnerCategory: PartnerCategory by lazy {
        PartnerCategory.findByCategory(navArgs.partnerType)!!
    }

    private lateinit var binding: FragmentCmartCategoryBinding

    // Shared with the hosting activity, so the other store screens see the same state
    override val viewModel: StoreViewModel by lazyCast {
        lazy {
            // Throws when the fragment is detached, because the factory and the model are both
            // tied to the activity.
            val activity = activity
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
            // The factory is built per partner category, so the category decides which view model
            // the activity hands back.
            activity.getViewModelFactory(partnerCategory)
                .getViewModel(activity, BasePartnerDetailsViewModel::class.java)
        }
    }

    /**
     * Starts empty and is filled each time storePartner emits; taps go to onCategoryClick through
     * the function reference.
     */
    private var categoryAdapter = CMartCategoryAdapter(ArrayList(), ::onCategoryClick)

    private val timeClickListener = View.OnClickListener {
        val fragment = PartnerInfoSheet.newInstance(partnerCategory)
        // The class name serves as the fragment tag, which keys the sheet in the parent fragment
        // manager.
        fragment.show(parentFragmentManager, PartnerInfoSheet::class.java.name)
    }

    private val uploadPrescriptionClicker = View.OnClickListener {
        val intent = Intent(context, PrescriptionActivity::class.java)
        intent.putExtra("ARG_PRESCRIPTION_TYPE_CART", false)
        intent.putExtra("ARG_PARTNER_ID", viewModel.partnerId)
        // Started from the activity with request code 5, so the result goes to the activity's
        // onActivityResult rather than this fragment's.
        activity?.startActivityForResult(intent, 5)
    }

    private val addressClickListener = View.OnClickListener {
        addressClickedHandler()
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_cmart_category
    }

    override fun getPartnerBaseType(): String {
        return getString(R.string.store)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCmartCategoryBinding.inflate(inflater, container, false)
        // contentView is set to the same root view this method returns.
        contentView = binding.root
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("key")
            ?.observe(viewLifecycleOwner) { result -> }

        setUpViews()
        setUpObservers()
    }

    private fun setUpViews() {
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.viewCartButtonGroup.visibility = View.VISIBLE
        binding.toolbar.backButton.setImageResource(R.drawable.ic_arrow_back_black)

        // Only PHARMA and PANTRY have a label; other categories get an empty string, so the format
        // below yields the search label followed by a single trailing space.
        val category = when (partnerCategory) {
            PartnerCategory.PHARMA -> {
                getString(R.string.label_category_pharma)
            }
            PartnerCategory.PANTRY -> {
                getString(R.string.label_category_grocery)
            }
            else -> {
                ""
            }
        }
        binding.toolbar.searchHeaderView.text =
            String.format("%s %s", getString(R.string.search), category.lowercase(Locale.getDefault()))

        with(binding.rvCategories) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = categoryAdapter
            // A two-column grid with a spacing of 8 on every inner and outer edge.
            addItemDecoration(SpacingItemDecoration(spanCount = 2, marginHorizontalInside = 8, marginHorizontalOutside = 8, marginVerticalOutside = 8, marginVerticalInside = 8))
        }

        // Only these two categories get a custom empty-state image and text; any other category
        // keeps the default.
        when (partnerCategory) {
            PartnerCategory.PHARMA -> {
                binding.screenInfo.setEmptyBackgroundText(
                    R.drawable.ic_no_pharma,
                    getString(R.string.text_empty_state_partner, getString(R.string.text_label_stores))
                )
            }
            PartnerCategory.PANTRY -> {
                binding.screenInfo.setEmptyBackgroundText(
                    R.drawable.ic_no_pantry,
                    getString(R.string.text_empty_state_partner, getString(R.string.text_label_stores))
                )
            }
            else -> {
            }
        }

        // While loading, the skeleton layout covers the category list, and the retry action calls
        // fetchData.
        binding.screenInfo.init(
            lifecycleOwner = viewLifecycleOwner,
            observable = viewModel.detailAPIStatus,
            listener = {
                viewModel.fetchData()
            },
            skeletonViews = mapOf(binding.rvCategories to R.layout.item_cmart_category_skeleton)
        )

        // Loading starts only when no partner slug is known yet; once observeStorePartner stores
        // the code, returning to this screen does not restart the load.
        if (viewModel.partnerSlug.isNullOrEmpty()) {
            viewModel.start("", false)
        }

        binding.toolbar.addressPicker.root.setOnClickListener(addressClickListener)

        binding.toolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.toolbar.viewCartButtonGroup.setOnClickListener(this, null) {
            viewModel.navigateToCart()
        }

        binding.toolbar.searchHeaderView.setOnClickListener(this, null) {
            viewModel.navigateToSearchPage()
        }

        // The banners fragment is replaced each time the views are set up, and state loss is
        // allowed so this works even after the state has been saved.
        setUpBannersFragment()
    }

    private fun setUpBannersFragment() {
        val fragment = BannersFragment.newInstance(partnerCategory, false)
        replaceFragmentInFragmentAllowingStateLoss(fragment, R.id.bannersContainer)
    }

    private fun setUpObservers() {
        observeScreenState()
        observeStorePartner()
        observeCurrentAddress()
        observeBasket()
    }

    private fun observeScreenState() {
        // Mirrors screenState into detailAPIStatus, so screenInfo and the visibility rule below
        // follow a single value.
        viewModel.screenState.observe(viewLifecycleOwner) {
            viewModel.detailAPIStatus.value = it
        }

        viewModel.detailAPIStatus.observe(viewLifecycleOwner) {
            // Banners and the search hint are hidden only for EMPTY and FAILURE; any other state,
            // loading included, shows them.
            binding.bannersContainer.isVisible =
                it != Constants.LOADING_STATE.EMPTY && it != Constants.LOADING_STATE.FAILURE
            binding.toolbar.searchHeaderView.isVisible =
                it != Constants.LOADING_STATE.EMPTY && it != Constants.LOADING_STATE.FAILURE
        }
    }

    private fun observeStorePartner() {
        viewModel.storePartner.observe(viewLifecycleOwner) { partner ->
            partner?.let {
                // Caches the partner, its id and its code on the shared view model; the code
                // becomes partnerSlug, which stops setUpViews from calling start again.
                viewModel.partner = it
                viewModel.partnerId = it.id
                viewModel.partnerSlug = it.code
                categoryAdapter.setData(partner.categories)
                with(it.openStatus) {
                    with(binding.statusButton) {
                        text = title
                        isVisible = true
                    }
                    // The ETA is shown only while the store is open. The store-time line is always
                    // shown, with the closing time when open or the opening time when closed; a
                    // null formatted time becomes an empty string.
                    binding.deliveryTime.isVisible = isOpen()
                    binding.storeTime.isVisible = true
                    if (isOpen()) {
                        binding.storeTime.text = getString(
                            R.string.closes_at_placeholder,
                            it.closeAtFormattedTime ?: ""
                        )
                        binding.statusButton.setBackgroundResource(R.drawable.store_open_bg)
                    } else {
                        binding.storeTime.text = getString(
                            R.string.opens_at_placeholder,
                            it.opensAtFormattedTime ?: ""
                        )
                        binding.statusButton.setBackgroundResource(R.drawable.store_close_bg)
                    }
                }

                with(binding.deliveryTime) {
                    text = ""
                    val text1 = context.getString(R.string.eta_placeholder)
                    val text2 = context.getString(R.string.minutes_placeholder)
                    val text3 = "${it.promisedTime}"
                    // With promisedTime 30, the text is the ETA label, a space, 30, a space and
                    // the minutes label; start is the index of the first occurrence of 30 in that
                    // text.
                    val spannableString = SpannableString("$text1 $text3 $text2")
                    val start = spannableString.indexOf(text3)
                    // Colours everything from the number to the end of the text, so both the
                    // number and the minutes label take the primary colour.
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.primaryColor)),
                        start,
                        spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Enlarges and bolds only the number itself, from start to start plus its
                    // length.
                    spannableString.setSpan(
                        RelativeSizeSpan(1.5f),
                        start,
                        start + text3.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + text3.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.text = spannableString
                }

                // Depends on the view model's type rather than partnerCategory. The listeners are
                // reattached on every emission, each one replacing the last.
                binding.uploadPrescriptionButton.isVisible =
                    viewModel.viewModelType == PartnerCategory.PHARMA
                binding.storeTime.setOnClickListener(timeClickListener)
                binding.uploadPrescriptionButton.setOnClickListener(uploadPrescriptionClicker)
            }
        }
    }

    private fun observeBasket() {
        viewModel.basket.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.toolbar.viewCartCount.text = it.linesQuantity.toString()
                // isInvisible keeps the badge's space in the layout. The badge is hidden when the
                // quantity is zero or less and when the basket is null.
                binding.toolbar.viewCartCount.isInvisible = it.linesQuantity <= 0
            } else {
                binding.toolbar.viewCartCount.isInvisible = true
            }
        }
    }

    private fun onCategoryClick(productCategory: ProductCategory, position: Int) {
        // Stores the tapped position on the shared view model before navigating to the product
        // listing.
        viewModel.lastSelectedPosition = position
        viewModel.navigateToStoreProductListing()
    }

    private fun observeCurrentAddress() {
        viewModel.getCurrentAddress().observe(viewLifecycleOwner) { userAddress ->
            binding.toolbar.addressPicker.tvAddress.text = userAddress?.location
        }
    }

    private fun addressClickedHandler() {
        val i = Intent(context, ActivityUserAddress::class.java)
        // Tags the address screen's source as the dashboard flow.
        i.putExtra("SOURCE_ADDRESS_FLOW", "Dashboard")
        startActivity(i)
    }
}
