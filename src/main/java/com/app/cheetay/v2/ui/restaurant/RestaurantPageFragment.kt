/*
 * Builds the restaurant page: a header with name, banner, rating, price and cuisine summary,
 * delivery details, open status and voucher, then tabbed menu pages and a row of featured items.
 * The view model is shared with the host activity, and its restaurant and basket LiveData drive
 * every redraw through the observers registered in setupObservers. Each restaurant emission
 * rewrites the header views, rebuilds the tabs by detaching and re-attaching a TabLayoutMediator,
 * and refills both adapters. Item taps from either adapter go through one listener, which logs an
 * analytics event and then asks the view model to open the item page.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Config
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.setPriceText
import com.app.cheetay.extensions.toEnglishLowerCase
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.PartnerOpenStatus
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.restaurant.Item
import com.app.cheetay.v2.models.restaurant.Partner
import com.app.cheetay.v2.models.restaurant.Product
import com.app.cheetay.v2.models.restaurant.Restaurant
import com.app.cheetay.v2.ui.baseFragments.BasePartnerFragment
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.utils.Utils
import com.app.cheetay.v2.widget.SpaceDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.fragment_restaurant_page.*
import java.text.NumberFormat

/**
 * The class is open, and it implements getPartnerBaseType by returning the restaurant string
 * resource, which is then used in the open-status and delivery messages.
 */
open class RestaurantPageFragment : BasePartnerFragment() {

    private lateinit var tabLayoutMediator: TabLayoutMediator

    companion object {
        /**
         * Tags the new fragment with the FOOD partner category, which partnerCategory later reads
         * to pick the view model factory.
         */
        fun newInstance(): RestaurantPageFragment =
            RestaurantPageFragment().addPartnerCategoryExtra(PartnerCategory.FOOD)
    }

    override fun getPartnerBaseType() = getString(R.string.restaurant)

    /**
     * Built lazily with contextOrThrow, so it must first be touched only while attached;
     * setupViews is the first place that does so.
     */
    private val menuItemsPagerAdapter: MenuItemsPagerAdapter by lazy {
        MenuItemsPagerAdapter(contextOrThrow)
    }

    private val featuredItemsMenuAdapter: RestaurantMenuFeaturedAdapter by lazy {
        RestaurantMenuFeaturedAdapter(contextOrThrow)
    }

    /**
     * Read lazily from the fragment arguments that newInstance fills, and used only to key the
     * view model factory below.
     */
    internal val partnerCategory: PartnerCategory by getPartnerCategoryLazy()

    // Shared with the hosting activity, keyed by this page's partner category
    override val viewModel: RestaurantViewModel by lazyCast {
        // The activity-scoped model is requested as BasePartnerDetailsViewModel and cast by
        // lazyCast, so the factory for this category must produce a RestaurantViewModel.
        lazy {
            val hostActivity = activity
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
            hostActivity.getViewModelFactory(partnerCategory)
                .getViewModel(hostActivity, BasePartnerDetailsViewModel::class.java)
        }
    }

    override fun getViewResourceId() = R.layout.fragment_restaurant_page

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so the toolbar disappears whenever a group order has started
        // while the page was in the background.
        restaurant_toolbar.visibility =
                if (viewModel.isGroupOrder()) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // setupViews must run first: it assigns the lateinit tabLayoutMediator, which
        // setupProductsTabs detaches as soon as the restaurant observer fires.
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        navigationCallback?.setupToolbar(restaurant_toolbar, false)

        // Only logged-in users can toggle the favourite; the animated button below is not disabled
        // here.
        btn_favourite.isEnabled = SessionRepository.getInstance().isUserLoggedIn()

        btn_share.setOnClickListener {
            openShareChooser()
        }

        // The animated button loads its frame images and its animation JSON from assets under
        // ic_heart_grey.
        btn_favourite_animated.setImageAssetsFolder("ic_heart_grey/images")

        btn_favourite_animated.setAnimation("ic_heart_grey/ic_heart_grey.json")

        btn_favourite_animated.setOnClickListener {
            // The animated button passes both favourite views to the inherited
            // changeFavoriteStatus, while the plain button calls it with no arguments.
            changeFavoriteStatus(btn_favourite_animated, btn_favourite)
        }

        btn_favourite.setOnClickListener {
            changeFavoriteStatus()
        }

        btn_back.setOnClickListener { activity?.onBackPressed() }

        // One listener serves both the menu pages and the featured list, so both sources report
        // the same analytics event.
        val itemClickListener = object : RecyclerViewAdapter.OnItemClickListener<Item> {
            override fun onItemClick(adapter: RecyclerViewAdapter<Item, *>, position: Int, item: Item) {
                // If no partner is loaded yet, the event is skipped, but navigation below still
                // happens.
                viewModel.partner?.let {
                    EventsManager.getInstance().selectProduct(it.id().toString(), it.partnerName(),
                            Category.getType(it.getPartnerCategory()), item.id.toString(), item.title,
                            item.totalPrice.toString(), when(it.getPartnerCategory()){
                            PartnerCategory.PHARMA -> "HomepagePharma"
                            PartnerCategory.PANTRY -> "HomepagePantry"
                            PartnerCategory.FOOD -> "HomepageFood"
                            else -> ""
                        })
                }
                viewModel.navigateToItemPage(item)
            }
        }

        // The branch icon and label share the branch-change behaviour; each read of branchClick
        // builds a new listener.
        icon_branch_location.setOnClickListener(branchClick)
        label_change.setOnClickListener(branchClick)

        menuItemsPagerAdapter.onMenuItemClickListener = itemClickListener
        featuredItemsMenuAdapter.setOnItemClickListener(itemClickListener)

        content_pager.adapter = menuItemsPagerAdapter
        featured_items_list.adapter = featuredItemsMenuAdapter
        // Adds a right-hand gap equal to the activity horizontal margin after the featured items.
        featured_items_list.addItemDecoration(SpaceDecoration(
                featured_items_list,
                rightSpace = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)))

        // Attaches a mediator while the pager is still empty, so tabLayoutMediator exists before
        // any data arrives.
        setupTabLayoutMediator()

        group_order_button.setOnClickListener {
            viewModel.initiateGroupOrder()
        }
    }

    private fun setupObservers() {
        // Clearing earlier observers first keeps a recreated view from stacking duplicate
        // callbacks on the same LiveData.
        viewModel.restaurant.removeObservers(viewLifecycleOwner)
        viewModel.restaurant.observe(viewLifecycleOwner, Observer { restaurant ->
            if (restaurant != null) {

                // Stores the partner code as the slug for later view model calls.
                viewModel.partnerSlug = restaurant.partnerDict.partner.code

                setPartnerViews(restaurant.partnerDict.partner)

                setIsFavorite(restaurant.partnerDict.isFavourite)

                // Appends the formatted distance to the area name.
                text_pickup_branch.text = restaurant.partnerDict.partner.areaName +
                        getString(R.string.distance_partner).format(restaurant.partnerDict.partner.distance)

                setupRestaurantDeliveryParameters(restaurant)

                setupProductsTabs(restaurant)

                setupRestaurantSummary(restaurant)

                // Hiding the group order button during a group order is done only when the feature
                // toggle is on; it is set once right away and then again on each groupOrder
                // change.
                if (Config.FeatureToggles.GROUP_ORDER) {
                    viewModel.groupOrder.observe(viewLifecycleOwner, Observer {
                        group_order_button.visibility = if (viewModel.isGroupOrder()) View.GONE else View.VISIBLE
                    })
                    group_order_button.visibility = if (viewModel.isGroupOrder()) View.GONE else View.VISIBLE
                }
            }
        })

        viewModel.basket.removeObservers(viewLifecycleOwner)
        viewModel.basket.observe(viewLifecycleOwner, Observer { basket ->
            if (basket != null && !viewModel.isGroupOrder()) {
                view_cart_button.visibility = View.VISIBLE
                view_cart_button.setPriceSuffix(basket.price.total.toFloat())
                view_cart_button.setOnClickListener {
                    viewModel.navigateToCart()
                }
                // Mirrors the basket line count into UserRepository on each basket update.
                UserRepository.getInstance().setBasketLineQuantity(basket.linesQuantity)
            } else {
                view_cart_button.visibility = View.GONE
            }
        })
    }

    internal fun setupProductsTabs(restaurant: Restaurant) {
        // The mediator is detached before the products are swapped, and a fresh one is attached
        // afterwards, so the tab titles are rebuilt from the new product list.
        tabLayoutMediator.detach()
        menuItemsPagerAdapter.data.clear()
        menuItemsPagerAdapter.data.addAll(restaurant.products)
        setupTabLayoutMediator()

        // The featured list is cleared even when featuredItems is null; a null product list adds
        // nothing.
        featuredItemsMenuAdapter.data.clear()
        restaurant.featuredItems?.let {
            featuredItemsMenuAdapter.data.addAll(it.products ?: emptyList())
            featuredItemsMenuAdapter.notifyDataSetChanged()
        }
        // The whole featured section is hidden whenever the adapter ends up empty.
        featured_items_group.visibility =
                if (featuredItemsMenuAdapter.isEmpty())
                    View.GONE
                else
                    View.VISIBLE
    }

    internal fun setPartnerViews(partner: Partner) {
        restaurant_name.text = partner.name
        // The branch icon is shown only when the partner allows changing branch.
        icon_branch_location.visibility = if (partner.canChangeBranch) View.VISIBLE else View.GONE
        setAvailabilityAndVoucherCode(partner)
        setCannotDeliverView(partner.cannotDeliver)
        setPartnerRatingView(partner)
        setupImageBanner(partner)
    }

    private fun setAvailabilityAndVoucherCode(partner: Partner) {
        restaurant_voucher_code.text = partner.voucherCode
        restaurant_voucher_code.visibility =
            if (!partner.voucherCode.isNullOrEmpty())
                View.VISIBLE
            else
                View.GONE

        // The container is hidden only when there is no voucher and the partner is open; for
        // example, a voucher on an open partner shows the container with the status line hidden,
        // while a closed partner always shows the status.
        restaurant_close_and_code_container.visibility =
            if ((partner.voucherCode.isNullOrEmpty() && partner.openStatus().isOpen())){
                View.GONE
            } else {
                View.VISIBLE
            }

        val isVoucherCodeNullOrEmpty = partner.voucherCode.isNullOrEmpty()
        val partnerIsOpen = partner.openStatus().isOpen()

        // Nothing more is needed here: the container is already hidden.
        if (isVoucherCodeNullOrEmpty && partnerIsOpen) {
             return
        }

        if (!isVoucherCodeNullOrEmpty && partnerIsOpen) {
            tv_partner_open_status.visibility = View.GONE
        } else {
            setPartnerOpenStatus(partner)
        }
    }

    private fun setPartnerRatingView(partner: Partner) {
        // The plural is chosen by ratingsCount, and the count is formatted with the default-locale
        // NumberFormat, which adds grouping such as 1,234 in an English locale.
        val builder = SpannableStringBuilder(
            resources.getQuantityString(
                R.plurals.restaurant_page_rating_format,
                partner.ratingsCount,
                partner.averageRating,
                NumberFormat.getInstance().format(partner.ratingsCount)
            )
        )

        val ratingIconSymbol = getString(R.string.restaurant_page_rating_icon_symbol)
        // Finds where the rating icon symbol sits in the formatted text, so that it can be
        // replaced by a star image.
        val starSymbolStartIdx =
            builder.indexOf(ratingIconSymbol)

        // The star is orange when there is at least one rating and grey at zero ratings.
        val colorRes = if (partner.ratingsCount > 0)
            R.color.stroke_color_orange
        else
            R.color.sub_text_color_gray
        // Returns without touching the text if the fragment has no context.
        val color = context?.let { ContextCompat.getColor(it, colorRes) } ?: return

        context?.let { ctx ->
            ContextCompat.getDrawable(ctx, R.drawable.ic_rating_star)?.apply {
                setTint(color)
                val textSize = restaurant_rating.textSize.toInt()
                // Sizes the star to the rating text size in pixels, so it lines up with the
                // baseline of the surrounding text.
                setBounds(0, 0, textSize, textSize)
                builder.setSpan(
                    ImageSpan(this, ImageSpan.ALIGN_BASELINE),
                    starSymbolStartIdx,
                    starSymbolStartIdx + ratingIconSymbol.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                restaurant_rating.text = builder
            }
        }
    }

    private fun setPartnerOpenStatus(partner: Partner) {
        tv_partner_open_status.visibility = View.VISIBLE
        // A temporary closure takes priority; otherwise the message depends on whether an opening
        // time is known.
        if (partner.openStatus() == PartnerOpenStatus.TEMP_CLOSED) {
            tv_partner_open_status.text = getString(
                R.string.partner_is_temporarily_closed,
                getPartnerBaseType()
            )
        } else {
            // A non-blank opening time gives the will-open-at message with the pre-order hint; a
            // missing or blank time falls back to the unavailable message.
            if (partner.getOpeningTime() != null && partner.getOpeningTime()!!.isNotBlank()) {
                tv_partner_open_status.text = getString(
                    R.string.partner_will_open_at,
                    getPartnerBaseType(),
                    partner.getOpeningTime(),
                    getString(R.string.partner_pre_order)
                )
            } else {
                tv_partner_open_status.text = getString(
                    R.string.partner_unavailable,
                    getPartnerBaseType()
                )
            }

        }
    }

    internal fun setupRestaurantDeliveryParameters(restaurant: Restaurant) {
        // The fee comes from partnerDict.deliveryCharges, and the time and distance come from the
        // partner cast to BasePartner; the day label is always today.
        delivery_fee.setPriceText(restaurant.partnerDict.deliveryCharges.toFloat())
        delivery_time.text = (restaurant.partnerDict.partner as BasePartner).deliveryTime()
        delivery_distance.text = (restaurant.partnerDict.partner as BasePartner).partnerDistance()
        delivery_day.setText(R.string.label_today)
    }

    internal fun setupRestaurantSummary(restaurant: Restaurant) {
        val separator = getString(R.string.bullet_separator)

        // The summary starts with three price symbols, then the separator and the cuisine names
        // joined with the spaced separator.
        val summaryFormat = getString(
            R.string.restaurant_page_summary_format,
            getString(R.string.price_category_symbol).repeat(3),
            separator,
            restaurant.partnerDict.partner.cuisines.joinToString(" $separator ") { it.name })

        val spannable = SpannableStringBuilder(summaryFormat)
        val priceCategoryCount = 3
        // The price category is clamped to 0..3, so out-of-range values cannot produce bad span
        // indices.
        val priceCategory = restaurant.partnerDict.partner.priceCategory.coerceIn(0, priceCategoryCount)

        context?.let { context ->
            @ColorInt val color = ContextCompat.getColor(context,
                R.color.detailsPagePriceCategoryColorNormal)

            // Colours characters from priceCategory up to index 3; with category 1, characters 1
            // and 2 get the normal colour and character 0 keeps the default. This relies on the
            // format beginning with the symbols, each one character long.
            spannable.setSpan(
                ForegroundColorSpan(color),
                priceCategory,
                priceCategoryCount,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            restaurant_summary.text = spannable
        }
    }

    private fun setupTabLayoutMediator() {
        // Re-setting the adapter before attaching makes the new mediator read the current data.
        content_pager.adapter = menuItemsPagerAdapter
        tabLayoutMediator = TabLayoutMediator(tab_layout, content_pager) { tab: TabLayout.Tab, position: Int ->
            val item: Product? = menuItemsPagerAdapter.getItem(position)
            // A position without a product gets an empty tab title.
            tab.text = item?.productClass ?: ""
        }
        tabLayoutMediator.attach()
    }

    private val branchClick: View.OnClickListener
        get() = View.OnClickListener {
            // The branch cannot be changed during a group order; a notice dialog is shown instead.
            if (viewModel.isGroupOrder()) {
                showGroupDialog(getString(R.string.text_error_cant_change_branch))
            } else {
                viewModel.navigateToBranches()
            }
        }

    private fun showGroupDialog(message: String) {
        // The dialog title is a fixed English string, while the message and button text come from
        // resources.
        val dialog = AlertMessageDialog.newInstance("Notice", message, getString(R.string.ok))
        dialog.showDialog(childFragmentManager)
    }

    private fun setupImageBanner(partner: Partner) {
        // Looks the banner up on the current view and skips loading if there is no view or no
        // context.
        view?.findViewById<ImageView>(R.id.image_restaurant_background_1)?.let { imageView ->
            context?.let { ctx ->
                Glide.with(ctx)
                    .load(partner.image())
                    .placeholder(R.color.light_gray)
                    .error(Utils.getPlaceholderDrawable(partner.getPartnerCategory()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .signature(ObjectKey(partner.image()))
                    .into(imageView)
            }
        }
    }

    /**
     * Shows the favourite and share buttons and sets both the selected and checked states.
     */
    internal fun setIsFavorite(isFavorite: Boolean) {
        btn_favourite.visibility = View.VISIBLE
        btn_share.visibility = View.VISIBLE
        btn_favourite.isSelected = isFavorite
        btn_favourite.isChecked = isFavorite
        // Jumps the animation to its last or first frame without playing it.
        btn_favourite_animated.progress = if (isFavorite) 1.0f else 0.0f
    }

    private fun setCannotDeliverView(cannotDeliver: Boolean) {
        activity?.let {
            // An undeliverable store gets a black header and a message naming the lowercased
            // partner type.
            layout_restaurant_toolbar.setBackgroundColor(if (cannotDeliver)
                ContextCompat.getColor(it, R.color.black)
            else
                getToolbarBackgroundColor())

            tv_cannot_deliver.text = getString(R.string.this_store_doesnt_deliver_to_your_area, getPartnerBaseType().toEnglishLowerCase())
            tv_cannot_deliver.visibility = if (cannotDeliver) View.VISIBLE else View.GONE

            val restaurantBanner = view?.findViewById<View>(R.id.image_restaurant_background_1)
            val restaurantBannerSpace = view?.findViewById<View>(R.id.toolbar_space)

            restaurantBanner?.apply {
                visibility = if (cannotDeliver) View.GONE else View.VISIBLE
                // The spacer is shown exactly when the banner is hidden, so the header keeps room
                // under the toolbar.
                restaurantBannerSpace?.isVisible = !(visibility == View.VISIBLE)
            }

            val collapsingToolbar = view?.findViewById<View>(R.id.collapsing_toolbar)

            collapsingToolbar?.apply {
                // Reassigning layoutParams after changing the height requests a new layout;
                // changing the height field alone does not.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = layoutParams
            }

            restaurant_toolbar.apply {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = layoutParams
            }

            // Once the toolbar layout is measured, size the toolbar, the banner space and the collapsing toolbar to match
            requireView().findViewById<ConstraintLayout>(R.id.layout_restaurant_toolbar).apply {
                // Measured heights exist only after the next layout pass, so the toolbar and
                // spacer copy the header height inside post.
                post {
                    requireView().findViewById<Toolbar>(R.id.restaurant_toolbar).apply {
                        layoutParams.height = requireView().findViewById<ConstraintLayout>(R.id.layout_restaurant_toolbar).height
                        layoutParams = layoutParams
                    }
                    restaurantBannerSpace?.apply {
                        layoutParams.height = layout_restaurant_toolbar.height
                        layoutParams = layoutParams
                    }
                    view?.findViewById<View>(R.id.top_view)?.let { topView ->
                        topView.post {
                            collapsingToolbar?.apply {
                                layoutParams.height = topView.height
                                this@apply.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
            setIconsColor(cannotDeliver)
        }
    }

    private fun setIconsColor(cannotDeliver: Boolean) {
        activity?.let { ctx ->
            val tint = ColorStateList.valueOf(if (cannotDeliver)
                ContextCompat.getColor(ctx, R.color.white)
            else
                ContextCompat.getColor(ctx, R.color.grey))

            btn_share.imageTintList = tint

            // The favourite background is also swapped, to a white or light grey variant.
            btn_favourite.background =
                if (cannotDeliver)
                    ContextCompat.getDrawable(ctx, R.drawable.rb_white_favourite_small)
                else
                    ContextCompat.getDrawable(ctx, R.drawable.rb_favourite_light_grey)
        }

    }
}
