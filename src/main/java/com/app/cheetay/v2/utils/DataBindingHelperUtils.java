/*
 * Supplies static Data Binding adapters that layout XML attributes invoke to set visibility, load
 * remote images with Glide, build styled partner summary and rating text, colour views by plan,
 * and show notification badges. Most image loaders share one scheme: the view's R.id.image_url tag
 * holds the last requested URL, so a rebind with the same URL skips the reload, while a new URL
 * clears the old bitmap before Glide starts. The summary adapters format plain text from string
 * resources first and then lay spans over it by character offset. Apart from those view tags the
 * adapters keep no state and touch only the view they are given.
 */
package com.app.cheetay.v2.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.data.enums.PartnerCategory;
import com.app.cheetay.v2.models.PartnerOpenStatus;
import com.app.cheetay.v2.models.food.BasePartner;
import com.app.cheetay.v2.models.restaurant.Cuisine;
import com.app.cheetay.v2.models.restaurant.Partner;
import com.app.cheetay.v2.models.xoom.XoomPlan;
import com.app.cheetay.v2.models.xoom.XoomPlanKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.card.MaterialCardView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DataBindingHelperUtils {

  /**
   * GONE removes the view from layout, so siblings close the gap.
   */
  @BindingAdapter(value = {"viewVisibility"}, requireAll = false)
  public static void setViewVisibility(View view, boolean show) {
    view.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Behaves exactly like viewVisibility under a separate attribute name.
   */
  @BindingAdapter(value = {"moreVisibility"}, requireAll = false)
  public static void setMoreVisibility(View view, boolean show) {
    view.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * INVISIBLE hides the view but keeps its space, so the layout does not shift.
   */
  @BindingAdapter(value = {"viewVisibilityY"}, requireAll = false)
  public static void setVisibilityY(View view, boolean show) {
    view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Sets a two-column grid on the list and attaches the adapter.
   */
  @BindingAdapter(value = {"bindAdapter"}, requireAll = false)
  public static void bindGridRecyclerViewAdapter(
      RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
    // With true, SpaceItemDecoration puts 8 pixels above and below each cell and none at the
    // sides.
    recyclerView.addItemDecoration(new SpaceItemDecoration(8, true));
    recyclerView.setAdapter(adapter);
  }

  /**
   * Loads a URL into the image through a CustomTarget so the scale type can differ between
   * placeholder and loaded image; a null URL clears both the tag and the image.
   */
  @BindingAdapter(value = {"imageUrl"}, requireAll = false)
  public static void setImageUrl(ImageView imageView, String url) {
    if (url != null) {
      // Comparing against the tag skips the load when the same URL is bound again, as happens when
      // list rows rebind, so the image does not blink.
      if (imageView.getTag(R.id.image_url) == null
          || !imageView.getTag(R.id.image_url).equals(url)) {
        // Clearing first keeps the previous URL's image from showing while the new one loads.
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.image_url, url);
        Glide.with(imageView.getContext())
            .load(url)
            .placeholder(R.drawable.banner_placeholder_image)
            .error(R.drawable.banner_placeholder_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(new ObjectKey(url))
            .into(
                new CustomTarget<Drawable>() {
                  @Override
                  public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    // The placeholder is cropped to fill, while the loaded image below is
                    // stretched with FIT_XY to the view's exact bounds.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageDrawable(placeholder);
                  }

                  @Override
                  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageDrawable(resource);
                  }

                  @Override
                  public void onLoadFailed(Drawable placeholder) {
                    super.onLoadFailed(placeholder);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageDrawable(placeholder);
                  }

                  @Override
                  public void onLoadCleared(Drawable placeholder) {
                  }
                });
      }

    } else {
      imageView.setTag(R.id.image_url, null);
      imageView.setImageBitmap(null);
    }
  }

  /**
   * Same flow as imageUrl, but the image gets rounded corners with a radius of 10 before it
   * reaches the target.
   */
  @BindingAdapter(value = { "recyclerImageUrl" }, requireAll = false)
  public static void bindRecyclerViewAdapter(ImageView imageView, String url) {
    if (url != null) {
      if (imageView.getTag(R.id.image_url) == null || !imageView.getTag(R.id.image_url).equals(url)) {
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.image_url, url);

        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.banner_placeholder_image)
                .error(R.drawable.banner_placeholder_image)
                .transform(new RoundedCorners(10))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ObjectKey(url))
                .into(new CustomTarget<Drawable>() {
                  @Override
                  public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageDrawable(placeholder);
                  }

                  @Override
                  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageDrawable(resource);
                  }

                  @Override
                  public void onLoadFailed(Drawable placeholder) {
                    super.onLoadFailed(placeholder);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageDrawable(placeholder);
                  }

                  @Override
                  public void onLoadCleared(Drawable placeholder) {
                  }
                });
      }

    } else {
      imageView.setTag(R.id.image_url, null);
      imageView.setImageBitmap(null);
    }
  }

  /**
   * Same loading and scale-type handling as imageUrl, with no rounding, under its own attribute
   * name.
   */
  @BindingAdapter(value = {"homeRecyclerImageUrl"}, requireAll = false)
  public static void bindHomeBannerRecyclerViewAdapter(ImageView imageView, String url) {
    if (url != null) {
      if (imageView.getTag(R.id.image_url) == null
          || !imageView.getTag(R.id.image_url).equals(url)) {
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.image_url, url);
        Glide.with(imageView.getContext())
            .load(url)
            .placeholder(R.drawable.banner_placeholder_image)
            .error(R.drawable.banner_placeholder_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(new ObjectKey(url))
            .into(
                new CustomTarget<Drawable>() {
                  @Override
                  public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageDrawable(placeholder);
                  }

                  @Override
                  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageDrawable(resource);
                  }

                  @Override
                  public void onLoadFailed(Drawable placeholder) {
                    super.onLoadFailed(placeholder);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageDrawable(placeholder);
                  }

                  @Override
                  public void onLoadCleared(Drawable placeholder) {
                  }
                });
      }
    } else {
      imageView.setTag(R.id.image_url, null);
      imageView.setImageBitmap(null);
    }
  }

  /**
   * Loads the partner's image with rounded corners; the error drawable depends on the partner
   * category, while the in-progress placeholder is always the banner one.
   */
  @BindingAdapter(value = {"setFoodImageUrl"}, requireAll = false)
  public static void bindFoodImageURL(ImageView imageView, BasePartner partner) {
    if (partner != null) {
      // Utils resolves a drawable resource from the category, used only if the load fails.
      int imageRes = Utils.INSTANCE.getPlaceholderDrawable(partner.getPartnerCategory());
      if (imageView.getTag(R.id.image_url) == null
          || !imageView.getTag(R.id.image_url).equals(partner.image())) {
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.image_url, partner.image());
        Glide.with(imageView.getContext())
            .load(partner.image())
        .placeholder(R.drawable.banner_placeholder_image)
            .error(imageRes)
            .transform(new RoundedCorners(10))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(new ObjectKey(partner.image()))
            .into(imageView);
      }

    } else {
      imageView.setTag(R.id.image_url, null);
      // A null partner shows the placeholder rather than an empty view.
      imageView.setImageResource(R.drawable.banner_placeholder_image);
    }
  }

  /**
   * Overload that dims closed partners; openStatus is read without a null check, so the binding
   * must supply one.
   */
  @BindingAdapter(value = {"setFoodImageColourFilter"}, requireAll = false)
  public static void bindFoodImageURL(ImageView imageView, PartnerOpenStatus openStatus) {
    // Alpha 165 of 255 is about 65 percent black, drawn over the image with SRC_OVER to darken it.
    final int transparentColor = Color.argb(165, 0, 0, 0);
    if (openStatus.isOpen()) {
      imageView.clearColorFilter();
    } else {
      imageView.setColorFilter(transparentColor, PorterDuff.Mode.SRC_OVER);
    }
  }

  /**
   * Shows nothing for an open partner; for a closed one it shows either a temporary-closure
   * message or a closed caption followed by a coloured pre-order prompt.
   */
  @BindingAdapter(value = {"setClosedStatus"}, requireAll = false)
  public static void bindFoodImageURL(TextView textView, BasePartner partner) {
    if (partner.openStatus().isOpen()) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setVisibility(View.VISIBLE);
      if (partner.openStatus() == PartnerOpenStatus.TEMP_CLOSED) {
        textView.setText(R.string.temporarily_closed);
      } else {
        PartnerCategory partnerCategory = partner.getPartnerCategory();
        if (partnerCategory == null) {
          // A partner with no category falls back to STORE so the caption still has a title to
          // insert.
          partnerCategory = PartnerCategory.STORE;
        }
        String baseText = textView.getContext().getString(R.string.restaurant_closed_caption, partnerCategory.getTitle());

        // A single-line view would cut the caption at the line break, so the break is removed.
        if (textView.getMaxLines() == 1 && baseText.contains("\n")) {
          baseText = baseText.replace("\n", "");
        }

        textView.setText(baseText);

        Spannable preOrderSpannable = new SpannableString(textView.getContext()
                .getString(R.string.partner_pre_order));

        // The colour spans the whole pre-order string, so only the appended prompt is coloured and
        // the caption keeps the view's colour.
        preOrderSpannable.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(textView.getContext(),R.color.colorSecondary)),
                0,
                preOrderSpannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(preOrderSpannable);
      }
    }
  }

  /**
   * Unlike the other URL loaders, a null URL hides the view completely.
   */
  @BindingAdapter(value = {"productImageUrl"}, requireAll = false)
  public static void productImageUrl(ImageView imageView, String url) {
    if (url != null) {
      imageView.setVisibility(View.VISIBLE);
      // The same URL as before keeps the image already shown; another one loads afresh.
      if (!url.equals(imageView.getTag(R.id.image_url))) {
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.image_url, url);
        Glide.with(imageView.getContext())
            .load(url)
            .placeholder(R.color.grey)
            .error(R.color.grey)
            .transform(new RoundedCorners(20))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(new ObjectKey(url))
            .into(imageView);
      }
    } else {
      imageView.setVisibility(View.GONE);
      imageView.setTag(R.id.image_url, null);
      imageView.setImageBitmap(null);
    }
  }

  /**
   * Has no null branch and sets no disk-cache strategy or signature, so Glide's defaults apply;
   * the view is made visible whenever the URL differs from the tag.
   */
  @BindingAdapter(value = {"prescriptionImageUrl"}, requireAll = false)
  public static void prescriptionImageUrl(ImageView imageView, String url) {

    if (imageView.getTag(R.id.image_url) == null
        || !imageView.getTag(R.id.image_url).equals(url)) {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageBitmap(null);
      imageView.setTag(R.id.image_url, url);
      Glide.with(imageView.getContext())
          .load(url)
          .placeholder(R.drawable.ic_generic_placeholder)
          .error(R.drawable.ic_image_unavailable)
          .transform(new RoundedCorners(30))
          .into(imageView);
    }

  }

  /**
   * Uses the generic placeholder both while loading and on failure, and also for a null URL, so
   * the slot is never left empty.
   */
  @BindingAdapter(value = {"productItemImageUrl"}, requireAll = false)
  public static void productItemImageUrl(ImageView imageView, String url) {
    if (url != null) {
      if (imageView.getTag(R.id.image_url) == null
          || !imageView.getTag(R.id.image_url).equals(url)) {
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.image_url, url);
        Glide.with(imageView.getContext())
            .load(url)
            .placeholder(R.drawable.ic_generic_placeholder)
            .error(R.drawable.ic_generic_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(new ObjectKey(url))
            .into(imageView);
      }
    } else {
      imageView.setTag(R.id.image_url, null);
      imageView.setImageResource(R.drawable.ic_generic_placeholder);
    }
  }

  /**
   * Same behaviour as productItemImageUrl under a separate attribute name.
   */
  @BindingAdapter(value = {"storeProductItemImageUrl"}, requireAll = false)
  public static void storeProductItemImageUrl(ImageView imageView, String url) {
    if (url != null) {
      if (imageView.getTag(R.id.image_url) == null
              || !imageView.getTag(R.id.image_url).equals(url)) {
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.image_url, url);
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.ic_generic_placeholder)
                .error(R.drawable.ic_generic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ObjectKey(url))
                .into(imageView);
      }
    } else {
      imageView.setTag(R.id.image_url, null);
      imageView.setImageResource(R.drawable.ic_generic_placeholder);
    }
  }

  /**
   * The Boolean is unboxed, so a null binding value throws.
   */
  @BindingAdapter("strikeThroughText")
  public static void strikeThrough(TextView textView, Boolean strikeThrough) {
    if (strikeThrough) {
      // OR adds and AND-NOT removes only the strike flag, leaving the view's other paint flags as
      // they were.
      textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    } else {
      textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }
  }

  /**
   * Builds a line of three price symbols followed by bullet-separated tags, then colours the
   * symbols beyond the partner's price category.
   */
  @BindingAdapter("basePartnerSummary")
  public static void setRestaurantText(TextView summaryTextView, BasePartner basePartner) {
    Context context = summaryTextView.getContext();
    String separatorString = " " + context.getString(R.string.bullet_separator) + " ";

    List<String> tagStrings = new ArrayList<>();
    // Food partners list cuisine names, others their vendor forms; both branches cast to Partner,
    // so any other BasePartner subtype throws ClassCastException.
    if(basePartner.getPartnerCategoryHandle().equalsIgnoreCase("food")) {
      Partner partner = (Partner) basePartner;
      for(Cuisine cuisine: partner.getCuisines()) {
        tagStrings.add(cuisine.getName());
      }
    } else {
      Partner partner = (Partner) basePartner;
      tagStrings.addAll(partner.getVendorForms());
    }

    String priceLabelString = "";
    // Always three symbols, so the full price scale is visible and the span below marks the level.
    for (int i = 0; i < 3; i++) {
      priceLabelString = priceLabelString.concat(context.getString(R.string.price_category_symbol));
    }

    CharSequence summaryText = context.getString(R.string.restaurant_page_summary_format,
            priceLabelString,
            (tagStrings.isEmpty() ? "" : separatorString),
            TextUtils.join(separatorString, tagStrings));

    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(summaryText);
    Partner partner = (Partner) basePartner;

    int priceColor = ContextCompat.getColor(context, R.color.detailsPagePriceCategoryColorNormal);
    // Clamped to 0..3 to stay within the three symbols, e.g. -1 becomes 0 and 5 becomes 3.
    int categoryPriceCount = Math.min(Math.max(partner.getPriceCategory(), 0), 3);
    // Offsets count from the start of the formatted text, so they fall on the symbols only if the
    // format string begins with them and each symbol is one character; with category 1 the span
    // covers characters 1 to 3, the two unused symbols, and with category 3 it is empty.
    spannableStringBuilder.setSpan(
            new ForegroundColorSpan(priceColor),
            categoryPriceCount,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    summaryTextView.setText(spannableStringBuilder);
  }

  /**
   * Same text as basePartnerSummary, but here the symbols up to the price category take the
   * primary colour instead.
   */
  @BindingAdapter("setDealItemText")
  public static void setDealsText(TextView summaryTextView, BasePartner basePartner) {
    Context context = summaryTextView.getContext();
    String separatorString = " " + context.getString(R.string.bullet_separator) + " ";

    List<String> tagStrings = new ArrayList<>();
    if(basePartner.getPartnerCategoryHandle().equalsIgnoreCase("food")) {
      Partner partner = (Partner) basePartner;
      for(Cuisine cuisine: partner.getCuisines()) {
        tagStrings.add(cuisine.getName());
      }
    } else {
      Partner partner = (Partner) basePartner;
      tagStrings.addAll(partner.getVendorForms());
    }

    String priceLabelString = "";
    for (int i = 0; i < 3; i++) {
      priceLabelString = priceLabelString.concat(context.getString(R.string.price_category_symbol));
    }

    CharSequence summaryText = context.getString(R.string.restaurant_page_summary_format,
            priceLabelString,
            (tagStrings.isEmpty() ? "" : separatorString),
            TextUtils.join(separatorString, tagStrings));

    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(summaryText);
    Partner partner = (Partner) basePartner;

    int priceColor = ContextCompat.getColor(context, R.color.primaryColor);
    int categoryPriceCount = Math.min(Math.max(partner.getPriceCategory(), 0), 3);
    // Span runs from 0 to the clamped category, e.g. category 2 colours characters 0 and 1, the
    // first two symbols; category 0 colours none.
    spannableStringBuilder.setSpan(
            new ForegroundColorSpan(priceColor),
            0,
            categoryPriceCount,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    summaryTextView.setText(spannableStringBuilder);
  }

  @BindingAdapter("basePartnerRatingSummary")
  public static void setRatingsText(TextView summaryTextView, BasePartner basePartner) {
    CharSequence summaryText = new SpannableStringBuilder(summaryTextView.getContext()
            .getResources()
            .getQuantityString(R.plurals.common_page_rating_format,
                    basePartner.getReviewsCount(),
                    basePartner.getItemRating(),
                    NumberFormat.getInstance().format(basePartner.getReviewsCount())));

    String ratingSymbol = summaryTextView.getContext().getString(R.string.restaurant_page_rating_icon_symbol);

    // The formatted text is expected to contain the symbol; this index is where the star span
    // begins.
    int ratingSymbolSpanStart = summaryText.toString().indexOf(ratingSymbol);

    //Creating drawable.
    Drawable ratingStar = ContextCompat.getDrawable(summaryTextView.getContext(), R.drawable.ic_rating_star);

    // The text size in pixels is truncated to an int so the star is a square matching the text
    // height.
    int iconSize = (int) summaryTextView.getTextSize();
    if(ratingStar != null) {
      ratingStar.setTint(summaryTextView.getResources().getColor(R.color.sub_text_color_gray));
      ratingStar.setBounds(0, 0, iconSize, iconSize);

      ImageSpan imageSpan = new ImageSpan(ratingStar, ImageSpan.ALIGN_BASELINE);

      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(summaryText);

      spannableStringBuilder.setSpan(
              imageSpan,
              ratingSymbolSpanStart,
              ratingSymbolSpanStart + ratingSymbol.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      summaryTextView.setText(spannableStringBuilder);
    } else {
      // Without the drawable the symbol text stays as written.
      summaryTextView.setText(summaryText);
    }
  }

  @BindingAdapter("textInt")
  public static void setIntText(TextView textView, int integer) {
    // Converting to String keeps setText(int) from treating the number as a string resource ID.
    textView.setText(String.valueOf(integer));
  }

  @BindingAdapter("createdTime")
  public static void setCreatedTime(TextView textView, double createdTime) {
    // The cast to long drops any fractional part before the value reaches DateTimeUtils.
    textView.setText("Created on " + DateTimeUtils.INSTANCE.getFormattedDate((long) createdTime));
  }

  @BindingAdapter(value = {"textSetAndVisibility"}, requireAll = false)
  public static void setTextAndVisibility(TextView textView, String text) {
    // Null or empty text hides the view; the previous text is left in place while hidden.
    if (!TextUtils.isEmpty(text)) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(text);
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  @BindingAdapter(value = {"selected"}, requireAll = false)
  public static void setSelected(View view, Boolean isSelected) {
    // The Boolean is unboxed, so a null binding value throws.
    view.setSelected(isSelected);
  }

  @BindingAdapter("xoomStrokeColor")
  public static void setXoomStrokeColor(MaterialCardView cardView, XoomPlan plan) {
    // The three xoom adapters take the same colour from getPlanColor and apply it to the stroke,
    // the image tint and the button background.
    cardView.setStrokeColor(XoomPlanKt.getPlanColor(plan, cardView.getContext()));
  }

  @BindingAdapter("xoomTintColor")
  public static void setXoomTintColor(ImageView imageView, XoomPlan plan) {
    imageView.setColorFilter(XoomPlanKt.getPlanColor(plan, imageView.getContext()));
  }

  @BindingAdapter("xoomBackgroundColor")
  public static void setXoomBackgroundColor(Button button, XoomPlan plan) {
    button.setBackgroundColor(XoomPlanKt.getPlanColor(plan, button.getContext()));
  }

  @BindingAdapter("xoomButtonText")
  public static void setXoomButtonTextBasedOnSelected(Button button, boolean isSelectedState) {
    // true shows the selected label, false the select label.
    button.setText(button.getContext().getString(isSelectedState ? R.string.selected : R.string.select));
  }

  /**
   * No requireAll is given, so an adapter call needs both attributes set in the layout.
   */
  @BindingAdapter(value = {"badgeCount", "maxBadgeCount"})
  public static void setBadgeCount(TextView textView, int badgeCount, int maxBadgeCount) {
    // Only an exact zero hides the badge; a negative count falls through to the last branch and is
    // shown as is.
    if (badgeCount == 0) {
      textView.setVisibility(View.GONE);
    } else if (badgeCount > maxBadgeCount) {
      // Counts above the cap show the cap with a plus on a larger background, e.g. 120 with a cap
      // of 99 reads 99+.
      textView.setBackgroundResource(R.drawable.ic_bg_red_notify_badge_big);
      textView.setText(String.format("%s+", maxBadgeCount));
      textView.setVisibility(View.VISIBLE);
    } else {
      textView.setBackgroundResource(R.drawable.bg_red_notify_badge);
      textView.setText(String.valueOf(badgeCount));
      textView.setVisibility(View.VISIBLE);
    }
  }
}
