/*
 * Shows XoomPlan cards in a RecyclerView, each sized from the screen width and outlined according
 * to whether its plan is selected. onCreateViewHolder inflates the card, fixes its width and gives
 * the new ViewHolder the adapter's one discountRegex. onBindViewHolder passes the item and click
 * callback to ViewHolder.bind. bind fills the binding, colors the first percentage in benefit2
 * with the plan color, and sends select-button taps to the callback.
 */
package com.app.cheetay.v2.ui.xoom

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.databinding.ItemXoomPlanBinding
import com.app.cheetay.extensions.getDimen
import com.app.cheetay.helper.RecyclerViewBindingHolder
import com.app.cheetay.v2.models.xoom.XoomPlan
import com.app.cheetay.v2.models.xoom.getPlanColor
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

class XoomPlansAdapter(
    context: Context,
    val callback: OnListItemClickListener<XoomPlan>
) : RecyclerBaseAdapter<XoomPlan, XoomPlansAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemXoomPlanBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_xoom_plan,
            parent,
            false
        )
        val relay = binding.root
        context.resources.apply {
            // Width is the screen width minus one fixed dimension, ignoring the parent's width; a
            // 1080 px screen and a 300 px dimension give 780 px cards.
            relay.layoutParams.width =
                displayMetrics.widthPixels - getDimensionPixelSize(R.dimen.xoom_margin_design_290)
            // Assigning the params back through the setter makes the view apply the new width;
            // changing the object alone does not request a layout.
            relay.layoutParams = relay.layoutParams
        }
        return ViewHolder(adapter = this, binding = binding, discountRegex = discountRegex)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions for which getItem yields null are left unbound.
        getItem(position)?.let {
            holder.bind(position, it, this.callback)
        }
    }


    class ViewHolder(
        adapter: XoomPlansAdapter,
        binding: ItemXoomPlanBinding,
        private val discountRegex: Regex
    ) : RecyclerViewBindingHolder<XoomPlan, ItemXoomPlanBinding>(adapter, binding, false) {

        fun bind(
            position: Int,
            item: XoomPlan,
            callback: OnListItemClickListener<XoomPlan>
        ) {
            super.bind(position, item)

            binding.xoomPlan = item
            // A selected plan gets the margin_design_3 dimension as stroke width, any other plan
            // margin_design_1.
            binding.xoomCardView.strokeWidth =
                if (item.selected) itemView.getDimen(R.dimen.margin_design_3) else itemView.getDimen(
                    R.dimen.margin_design_1
                )

            with(binding) {
                val planTextColor: Int = item.getPlanColor(itemView.context)
                val styledText = getStyledText(item.benefit2, planTextColor)
                tvPlanBenefit2.text = styledText
                // getStyledText returns null or blank input unchanged, so this hides the benefit
                // line when benefit2 has no text.
                tvPlanBenefit2.isVisible = !styledText.isNullOrBlank()

                // The listener keeps the position from bind time and reports the card's root view
                // with the item.
                btnSelect.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        callback.onListItemClick(
                            binding.root,
                            item,
                            position
                        )
                    }
                })
            }
        }

        /**
         * Colors only the first run of digits followed by a percent sign; "Get 20% off" gets the
         * span over indices 4 to 7. Text with no match comes back as an uncolored
         * SpannableStringBuilder.
         */
        private fun getStyledText(
            text: String?,
            @ColorInt color: Int
        ): CharSequence? {
            if (text.isNullOrBlank()) return text

            val spannableString = SpannableStringBuilder(text)
            val discount = discountRegex.find(spannableString)?.value
            // indexOf lands on the regex match itself, since any earlier copy of the matched text
            // would have been the regex's first match.
            val startIndex = if (discount.isNullOrBlank()) -1 else spannableString.indexOf(discount)
            if (startIndex >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + (discount?.length ?: 0),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }
    }

    /**
     * Compiled once per adapter and shared by all of its view holders.
     */
    private val discountRegex: Regex = Regex("\\d+%")
}
