/*
 * Draws up to two text deal tags over each partner card in a RecyclerView that uses a
 * LinearLayoutManager. onDrawOver walks adapter positions around the visible range and gets the
 * BasePartner through getItemFromAdapter. It then calls drawDealTag for tag order 0 and then order
 * 1. Both calls read and write one shared four-int box (left, top, right, bottom), and getDealTag
 * inflates and sizes each tag view. Both tags are built before either is laid out and drawn,
 * because the second tag's top comes from the first tag's bottom.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.DashboardItem

class DealItemDecoration(
    context: Context,
    resources: Resources = context.resources
) : RecyclerView.ItemDecoration() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Pixel offsets from dimension resources that place the tags relative to the item, card and
     * share view.
     */
    private val dealTagClipMarginBottom =
        resources.getDimensionPixelSize(R.dimen.deal_tag_clip_margin_bottom)
    private val dealTagMinHeight = resources.getDimensionPixelSize(R.dimen.deal_tag_min_height)
    private val dealTagMarginStart = resources.getDimensionPixelSize(R.dimen.deal_tag_margin_start)
    private val clipMarginTop = resources.getDimensionPixelSize(R.dimen.deal_tag_margin_top)
    private val dealTagMarginTopInside = resources.getDimensionPixelSize(R.dimen.deal_tag_margin_top_inside)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.adapter ?: return
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val adapterCount = parent.layoutManager?.itemCount ?: 0

        // Holds left, top, right and bottom of the tag being placed; it is reset for each item and
        // reused between the two drawDealTag calls.
        val parentLocationOnScreen = IntArray(4)
        var dealTagPos = IntArray(2)
        var partnerDealTagPos = IntArray(2)

        // Scans two positions past each visible edge. For example, first visible 1 and last
        // visible 10 with 11 items gives 0 (coerced up from -1) through 11 (coerced down from 12).
        val iterationStart =
            (layoutManager.findFirstVisibleItemPosition() - VISIBLE_ITEMS_THRESHOLD)
                .coerceAtLeast(0)
        val iterationEnd =
            (layoutManager.findLastVisibleItemPosition() + VISIBLE_ITEMS_THRESHOLD)
                .coerceAtMost(adapterCount)

        for (i in iterationStart..iterationEnd) {
            // Positions without a bound view holder are skipped.
            val itemView = parent.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            val adapterPos = parent.getChildAdapterPosition(itemView)

            if (adapterCount < 1 || adapterPos <= -1 || adapterPos >= adapterCount) continue

            val item = getItemFromAdapter(adapter, adapterPos) ?: continue

            val cardView = itemView.findViewById<View>(R.id.card)

            // Right and bottom start equal to left and top, so the box has zero size until
            // drawDealTag measures a tag.
            parentLocationOnScreen[0] = (cardView ?: itemView).left + dealTagMarginStart
            parentLocationOnScreen[1] = itemView.top + clipMarginTop
            parentLocationOnScreen[2] = parentLocationOnScreen[0]
            parentLocationOnScreen[3] = parentLocationOnScreen[1]

            val dealTag1 = drawDealTag(
                parentLocationOnScreen,
                parent,
                itemView,
                cardView,
                item,
                0
            )
            // Saves the first tag's top and bottom before the second call overwrites slots 1 and
            // 3.
            dealTagPos[0] = parentLocationOnScreen[1]
            dealTagPos[1] = parentLocationOnScreen[3]
            if (dealTag1 != null) {
                // The second tag goes below the first plus an inner margin; with no first tag it
                // takes the first tag's spot.
                parentLocationOnScreen[1] = parentLocationOnScreen[3] + dealTagMarginTopInside
            }
            val dealTag2 =
                drawDealTag(
                    parentLocationOnScreen,
                    parent,
                    itemView,
                    cardView,
                    item,
                    1
                )
            partnerDealTagPos[0] = parentLocationOnScreen[1]
            partnerDealTagPos[1] = parentLocationOnScreen[3]
            // Both tags share left and the final right, and drawDealTag never shrinks right, so
            // each tag is laid out at the wider width. The canvas is translated because View.draw
            // paints in the view's own coordinates.
            dealTag1?.let {
                it.layout(
                    parentLocationOnScreen[0],
                    dealTagPos[0],
                    parentLocationOnScreen[2],
                    dealTagPos[1]
                )
                canvas.save()
                canvas.translate(
                    parentLocationOnScreen[0].toFloat(),
                    dealTagPos[0].toFloat()
                )
                it.draw(canvas)
                canvas.restore()
            }
            dealTag2?.let {
                it.layout(
                    parentLocationOnScreen[0],
                    partnerDealTagPos[0],
                    parentLocationOnScreen[2],
                    partnerDealTagPos[1]
                )
                canvas.save()
                canvas.translate(
                    parentLocationOnScreen[0].toFloat(),
                    partnerDealTagPos[0].toFloat()
                )
                it.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Get [BasePartner] from concrete[adapter] at [index].
     */
    private fun getItemFromAdapter(adapter: RecyclerView.Adapter<*>, index: Int): BasePartner? {
        // Only PagedListAdapter and ListAdapter are read; any other adapter gives null, and the
        // item gets no tags.
        val item: Any? = when (adapter) {
            is PagedListAdapter<*, *> -> {
                adapter.currentList?.getOrNull(index)
            }
            is ListAdapter<*, *> -> {
                adapter.currentList.getOrNull(index)
            }
            else -> null
        }
        // A DashboardItem is unwrapped to its inner item.
        return when (item) {
            is DashboardItem -> item.item
            is BasePartner -> item
            else -> null
        }
    }

    private fun drawDealTag(
        parentLocationOnScreen: IntArray,
        parent: ViewGroup,
        itemView: View,
        cardView: View?,
        partner: BasePartner,
        dealTagOrder: Int
    ): View? {
        val shareView = itemView.findViewById<View>(R.id.iv_share_deal)

        // For the first tag on a card with a share view, the tag is lowered by shareView.bottom
        // minus the tag's minimum height. For example, bottom 120 and minimum 40 give 80 more than
        // itemView.top plus card top plus the clip margin. A negative difference keeps the default
        // top.
        if (dealTagOrder == 0 && shareView != null) {
            val viewClipHeight = shareView.bottom - dealTagMinHeight
            if (viewClipHeight >= 0) {
                parentLocationOnScreen[1] =
                    itemView.top + (cardView?.top ?: 0) + dealTagClipMarginBottom + viewClipHeight
                parentLocationOnScreen[3] = parentLocationOnScreen[1]
            }
        }

        var colorId = R.color.primaryColor

        // Order 0 uses partnerDealTag. Order 1 prefers a non-blank xoomTag in the xoom colour, and
        // otherwise uses deliveryDealTag in the primary colour.
        val dealText : String? = when (dealTagOrder) {
            0 -> {
                partner.partnerDealTag()
            }
            1 -> {
                val xoom_tag = partner.xoomTag()
                if (xoom_tag.isNullOrBlank()) {
                    partner.deliveryDealTag()
                } else {
                    colorId = R.color.xoom_color
                    xoom_tag
                }
            }
            else -> null
        }

        // With blank text no tag is built and the box keeps its current right and bottom.
        if (dealText.isNullOrBlank()) return null

        return getDealTag(
            parent = (itemView as? ViewGroup) ?: parent,
            boundedView = shareView,
            text = dealText,
            tintColor = colorId
        ).apply {
            // Right becomes left plus the measured width, capped at the text view's maxWidth but
            // never below the current right. For example, left 16, width 300 and max 250 give 266.
            // Bottom becomes top plus the measured height, at least the text view's minHeight.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            parentLocationOnScreen[2] =
                (parentLocationOnScreen[0] + measuredWidth.coerceAtMost(findViewById<TextView>(
                    R.id.deal_tag_text_view
                ).maxWidth)).coerceAtLeast(parentLocationOnScreen[2])
            parentLocationOnScreen[3] =
                parentLocationOnScreen[1] + measuredHeight.coerceAtLeast(findViewById<TextView>(
                    R.id.deal_tag_text_view
                ).minHeight)

        }
    }

    private fun getDealTag(
        parent: ViewGroup,
        boundedView: View?,
        text: String,
        @ColorRes tintColor: Int
    ): View {
        // The width to the left of the share view, less the start margin; 0 means there is no
        // bound.
        val availableWidth = if (boundedView != null) {
            boundedView.left - dealTagMarginStart
        } else {
            0
        }
        // A new view is inflated for each tag on each draw, and attachToRoot is false, so it is
        // never added to the hierarchy.
        return inflater.inflate(R.layout.layout_deal_tag_view, parent, false).apply {
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    parent.context,
                    tintColor
                )
            )
            findViewById<TextView>(R.id.deal_tag_text_view).apply {
                // With a parent 1000 px wide and no positive available width, the minimum width is
                // 250 and the maximum is 750.
                minWidth = (parent.width * MIN_WIDTH_SCALE_FACTOR).toInt()
                maxWidth = if (availableWidth > 0) {
                    availableWidth
                } else {
                    (parent.width * MAX_WIDTH_SCALE_FACTOR).toInt()
                }
            }
            findViewById<TextView>(R.id.deal_tag_text_view).text = text
        }
    }

    companion object {

        private const val MIN_WIDTH_SCALE_FACTOR = 0.25f
        private const val MAX_WIDTH_SCALE_FACTOR = 0.75f
        private const val VISIBLE_ITEMS_THRESHOLD = 2
    }
}
