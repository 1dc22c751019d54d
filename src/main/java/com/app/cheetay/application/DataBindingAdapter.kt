/*
 * Top-level Data Binding adapters that turn prices, partner state, deal tags, ratings, order data
 * and XoomPlan details into text, colours, backgrounds and visibility on views. Most partner
 * adapters first check openStatus(): a closed partner gets gray styling or a hidden tag, and only
 * an open one shows its deals or fee colour. Price text is built by
 * DataBindingUtils.getPriceWithCurrency, and both "price" overloads funnel into
 * setPriceWithCurrency with its defaults. The resource-id adapters at the end resolve ids through
 * the view's resources before applying them.
 */
package com.app.cheetay.application

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import com.app.cheetay.R
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.entities.OrderLine
import com.app.cheetay.extensions.getAttributesSummary
import com.app.cheetay.extensions.orderItems
import com.app.cheetay.extensions.getOrderSummary
import com.app.cheetay.utils.DataBindingUtils
import com.app.cheetay.v2.models.PartnerOpenStatus
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.xoom.XoomPlan
import com.app.cheetay.v2.models.xoom.XoomPlanDetail
import com.app.cheetay.v2.models.xoom.getPlanColor
import com.app.cheetay.v2.utils.DateTimeUtils

import java.text.NumberFormat

/**
 * Base of the price adapters; bindingType and currency are passed unchanged to
 * getPriceWithCurrency, and the defaults "prefix" and null are what the single-argument overloads
 * below end up using.
 */
@BindingAdapter("price", "bindingType", "currency")
fun setPriceWithCurrency(textView: TextView, price: Float?, bindingType: String = "prefix", currency: String? = null) {
    textView.text = DataBindingUtils.getPriceWithCurrency(textView.context, price, currency, bindingType)
}

/**
 * A string that does not parse as a float, such as "abc" or "", becomes null before formatting, so
 * the shown text then depends on how getPriceWithCurrency handles null.
 */
@BindingAdapter("price")
fun setPrice(textView: TextView, price: String) {
    setPriceWithCurrency(textView, price.toFloatOrNull())
}

@BindingAdapter("price")
fun setPrice(textView: TextView, price: Float) {
    setPriceWithCurrency(textView, price)
}

@BindingAdapter("deliveryCharges")
fun setDeliveryCharges(textView: TextView, deliveryCharges: Double) {
    // A fee of zero or less shows the free-delivery label; any positive fee, e.g. 50.0, is
    // formatted as a price and placed into format_delivery_charges.
    textView.text = if (deliveryCharges <= 0) textView.context.getString(R.string.label_free_delivery)
    else textView.context.getString(R.string.format_delivery_charges, DataBindingUtils.getPriceWithCurrency(textView.context, deliveryCharges.toFloat()))
}

@BindingAdapter("deliveryChargesWithColorChange")
fun setOrangeFreeDelivery(textView: TextView, foodItem: BasePartner) {
    setDeliveryCharges(textView, foodItem.partnerDeliveryFee())

    // Closed status is checked before the fee, so a closed partner with free delivery still gets
    // gray text; orange is used only when open and the fee is zero or less.
    if (!foodItem.openStatus().isOpen()) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.sub_text_color_gray))
    } else if (foodItem.partnerDeliveryFee() <= 0) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.stroke_color_orange))
    } else {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
    }
}

@BindingAdapter("partnerDealText")
fun setPartnerDealTextDelivery(textView: TextView, basePartner: BasePartner) {
    // Shown only when the partner is open and has a non-empty deal tag; every other case hides the
    // view, so text from an earlier binding is not left visible.
    if (basePartner.openStatus().isOpen() && !basePartner.partnerDealTag().isNullOrEmpty()) {
        textView.isVisible = true
        textView.text = basePartner.partnerDealTag()
    } else {
        textView.isVisible = false
    }
}

@BindingAdapter("xoomDealText")
fun setXoomDealTextDelivery(textView: TextView, basePartner: BasePartner) {
    // The view is made visible first and hidden only in the last branch. A xoom tag takes priority
    // over a delivery deal tag, and both need the partner to be open.
    textView.isVisible = true
    if (basePartner.openStatus().isOpen() && !basePartner.xoomTag().isNullOrEmpty()) {
        textView.background = ContextCompat.getDrawable(textView.context, R.drawable.background_xoom_deal)
        textView.text = textView.resources.getString(R.string.xoom_deal_tag, basePartner.xoomTag())
    } else if (basePartner.openStatus().isOpen() && !basePartner.deliveryDealTag().isNullOrEmpty()) {
        textView.background = ContextCompat.getDrawable(textView.context, R.drawable.background_partner_deal)
        textView.text = basePartner.deliveryDealTag()
    } else {
        textView.isVisible = false
    }
}

@BindingAdapter("discountDealTagText")
fun setDealsTagText(textView: TextView, basePartner: BasePartner) {
    // Same show-then-hide pattern as above, with one background for the partner deal tag.
    textView.isVisible = true
    if (basePartner.openStatus().isOpen() && !basePartner.partnerDealTag().isNullOrEmpty()) {
        textView.background = ContextCompat.getDrawable(textView.context, R.drawable.home_deals_discount_bg)
        textView.text = basePartner.partnerDealTag()
    } else {
        textView.isVisible = false
    }
}

/**
 * Same branch order as setXoomDealTextDelivery but with the home-screen backgrounds; the
 * delivery-deal branch reuses the discount background.
 */
@BindingAdapter("xoomDealTagText")
fun setXoomDealsTagText(textView: TextView, basePartner: BasePartner) {
    textView.isVisible = true
    if (basePartner.openStatus().isOpen() && !basePartner.xoomTag().isNullOrEmpty()) {
        textView.background = ContextCompat.getDrawable(textView.context, R.drawable.home_deals_xoom_bg)
        textView.text = textView.resources.getString(R.string.xoom_deal_tag, basePartner.xoomTag())
    } else if (basePartner.openStatus().isOpen() && !basePartner.deliveryDealTag().isNullOrEmpty()) {
        textView.background = ContextCompat.getDrawable(textView.context, R.drawable.home_deals_discount_bg)
        textView.text = basePartner.deliveryDealTag()
    } else {
        textView.isVisible = false
    }
}

@BindingAdapter("ratings")
fun setRatings(textView: TextView, foodItem: BasePartner) {
    // The plural form is picked by the review count, while the format arguments are the rating and
    // the locale-formatted count, e.g. 1200 reviews shown as "1,200" in an English locale.
    val textString = textView.resources.getQuantityString(
            R.plurals.rating_format, foodItem.getReviewsCount(), foodItem.getItemRating(), NumberFormat.getInstance().format(foodItem.getReviewsCount()))

    val imageKey = textView.resources.getString(R.string.restaurant_page_rating_icon_symbol)
    val spannableContent = SpannableStringBuilder(textString)
    // The star span later covers exactly the characters of this symbol, starting at this index in
    // the built string.
    val startIndexOfLink = spannableContent.toString().indexOf(imageKey)

    // If the drawable cannot be loaded, the text is set without a star and the text colour is left
    // as it was.
    ContextCompat.getDrawable(textView.context, R.drawable.ic_rating_star)?.let { drawable ->

        val iconSize = textView.textSize
        // Open partners get an orange star and black text; any other status gets a gray star and
        // gray text.
        if (foodItem.openStatus().isOpen()) {
            drawable.setTint(ContextCompat.getColor(textView.context, R.color.stroke_color_orange))
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
        } else {
            drawable.setTint(ContextCompat.getColor(textView.context, R.color.sub_text_color_gray))
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.sub_text_color_gray))
        }
        // The icon is sized to the text size in pixels, so a 14px text size gives a 14x14 star
        // drawn on the text baseline.
        drawable.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
        spannableContent.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), startIndexOfLink, startIndexOfLink + imageKey.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    textView.text = spannableContent
}

@BindingAdapter("isPartnerClosedText")
fun setPartnerOpenText(textView: TextView, basePartner: BasePartner) {
    if (basePartner.openStatus().isOpen()) {
        // isGone removes the view from layout, so an open partner's row takes no space for this
        // label.
        textView.isGone = true
    } else {
        textView.isVisible = true
        // TEMP_CLOSED shows a fixed message; other closed states show partner_closed and, only
        // when an opening time is known, a second line with that time.
        if (basePartner.openStatus() == PartnerOpenStatus.TEMP_CLOSED) {
            textView.setText(R.string.temporarily_unavailable)
        } else {
            val textString = StringBuilder()
            textString.append(textView.resources.getString(R.string.partner_closed))
            basePartner.getOpeningTime()?.let { openingTime ->
                textString.append("\n")
                textString.append(textView.resources.getString(R.string.partner_open_at, openingTime))
            }
            textView.text = textString.toString()
        }
    }
}

@BindingAdapter("orderItemsText")
fun setOrderItemsText(textView: TextView, order: Order) {
    // Text comes from the Order extension getOrderSummary, which needs the view's context for its
    // strings.
    textView.text = order.getOrderSummary(textView.context)
}

@BindingAdapter("orderSummaryText")
fun setOrderSummaryText(textView: TextView, order: Order) {
    textView.text = order.orderItems
}

@BindingAdapter("orderAttributesText")
fun setOrderAttributesText(textView: TextView, order: OrderLine) {
    textView.text = order.getAttributesSummary(textView.context)
    // Visibility follows the text just set, so an order line whose attribute summary is null or
    // blank hides the view.
    textView.isVisible = !textView.text.isNullOrBlank()
}

@BindingAdapter("xoomPlanPrice")
fun setXOOMPlanPrice(textView: TextView, plan: XoomPlan) {
    // Free-trial plans show the free_trial label in place of a price; the plan colour is applied
    // in both cases.
    textView.text = if (plan.isFreeTrial) textView.context.getString(R.string.free_trial)
    else DataBindingUtils.getPriceWithCurrency(textView.context, plan.price)
    textView.setTextColor(plan.getPlanColor(textView.context))
}

@BindingAdapter("xoomStartTime")
fun setXOOMStartTime(textView: TextView, summary: XoomPlanDetail?) {
    // A null detail returns early and leaves whatever text the view already had.
    summary ?: return
    textView.text = DateTimeUtils.getFormattedMonthDayYear(summary.startTime)
}

@BindingAdapter("xoomEndTime")
fun setXOOMEndTime(textView: TextView, summary: XoomPlanDetail?) {
    summary ?: return
    textView.text = DateTimeUtils.getFormattedMonthDayYear(summary.endTime)
}

@BindingAdapter("setTint")
fun setTint(view: View, tintColor: Int) {
    // tintColor is a colour resource id, not a colour value; it is resolved through resources and
    // wrapped in a single-colour ColorStateList.
    view.backgroundTintList = ColorStateList.valueOf(view.context.resources.getColor(tintColor))
}

@BindingAdapter("setImageSrc")
fun setImageSrc(imageView: ImageView, iconRes: Int?) {
    // A null id leaves the current image unchanged.
    iconRes?.let { imageView.setImageResource(it) }
}

@BindingAdapter("setTextRes")
fun setTextRes(textView: TextView, stringRes: Int?) {
    // A null id leaves the current text unchanged.
    stringRes?.let { textView.setText(it) }
}

@BindingAdapter("setTextColorRes")
fun setTextColorRes(textView: TextView, textColorRes: Int) {
    // Like setTint, this expects a colour resource id and resolves it before setting the text
    // colour.
    textView.setTextColor(ColorStateList.valueOf(textView.context.resources.getColor(textColorRes)))
}
