/*
 * Shows each ProductGroup of a restaurant item as one list row. The row's option views are rebuilt
 * on every bind, as radio buttons for a single pick or as checkboxes for several picks or an
 * optional single pick. getItemViewType picks the row kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it through the holder's bind. Selection state lives
 * on the ProductGroupOption objects themselves. The listeners write the selected flags, refresh
 * the group's state label and then notify the ItemSelectionCallback, so a listener can read the
 * groups again.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.extensions.setAdditionalPriceText
import com.app.cheetay.ui.widgets.AppSupportCheckBox
import com.app.cheetay.ui.widgets.AppSupportRadioButton
import com.app.cheetay.ui.widgets.CustomRadioGroup
import com.app.cheetay.v2.models.restaurant.ProductGroup
import com.app.cheetay.v2.models.restaurant.ProductGroupOption

class RestaurantItemGroupAdapter(context: Context) :
    RecyclerViewAdapter<ProductGroup, RestaurantItemGroupAdapter.ItemGroupViewHolder>(context) {
    /**
     * Notified after each user change of selection in any row. When it is null, changes are still
     * written to the options but nothing is notified. Preselection during bind never calls it.
     */
    var callback: ItemSelectionCallback? = null
    /**
     * Worked cases: min 0 and max 1 gives checkboxes so the single pick can be undone, min 1 and
     * max 1 gives radio buttons, and max 3 gives checkboxes. A missing item counts as max 0 and so
     * falls to radio buttons.
     */
    public override fun getItemViewType(position: Int): Int {
        // An optional group with a single pick is shown as checkboxes so it can be deselected
        if (getItem(position) != null && getItem(position)!!.min == 0 && (getItem(position)?.max ?: 0) == 1
        ) {
            return ITEM_VIEW_TYPE_MULTIPLE_CHOICE
        }
        return if ((getItem(position)?.max ?: 0) <= 1) ITEM_VIEW_TYPE_SINGLE_CHOICE else ITEM_VIEW_TYPE_MULTIPLE_CHOICE
    }

    /**
     * Any view type other than the multiple-choice constant gets the radio layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemGroupViewHolder {
        val holder: ItemGroupViewHolder
        when (viewType) {
            ITEM_VIEW_TYPE_MULTIPLE_CHOICE -> {
                val view =
                    inflater.inflate(R.layout.list_item_product_group_multiple_choice, parent, false)
                holder = ItemGroupMultipleChoiceViewHolder(this, view)
            }

            else -> {
                val viewSingleChoices =
                    inflater.inflate(R.layout.list_item_product_group_single_choice, parent, false)
                holder = ItemGroupSingleChoiceViewHolder(this, viewSingleChoices)
            }
        }
        return holder
    }

    /**
     * Single-choice rows read the adapter's callback field when an event fires, while
     * multiple-choice rows receive the callback at bind time.
     */
    override fun onBindViewHolder(holder: ItemGroupViewHolder, position: Int) {
        if (holder is ItemGroupSingleChoiceViewHolder) {
            val productGroup = getItem(position)?: return
            holder.bind(position, productGroup)
            // The listener is attached after bind, so checked states set while rebuilding the
            // buttons are in place before it exists. It is replaced on every bind and reads the
            // group through the position captured here.
            holder.itemView.findViewById<CustomRadioGroup>(R.id.group_choices)
                .setOnCheckedChangeListener(object : CustomRadioGroup.OnCheckedChangeListener {
                    override fun onCheckedChanged(group: CustomRadioGroup, checkedId: Int) {
                        // -1 is taken as no button checked. In that case the selection flags are
                        // left alone, but the callback still fires.
                        if (checkedId != -1) {
                            // Optional groups keep their optional label instead of switching to
                            // the fulfilled one.
                            if (getItem(position)?.min != 0) {
                                holder.itemView.findViewById<TextView>(R.id.group_state)
                                    .text = context.getString(R.string.label_fulfilled)
                                holder.itemView.findViewById<TextView>(R.id.group_state)
                                    .setBackgroundResource(0)
                            }
                            // Clearing first keeps at most one selected option in the group.
                            // checkedId matches an option because each radio button takes its
                            // option's id in bind.
                            getItem(position)?.removeSelection()
                            getItem(position)?.getOption(checkedId)?.selected = true
                        }
                        if (callback != null) {
                            callback!!.onItemSelectionChanged()
                        }
                    }
                })
        } else if (holder is ItemGroupMultipleChoiceViewHolder) {
            getItem(position)?.let { holder.bind(position, it, callback) }
        }
    }

    interface ItemSelectionCallback {
        fun onItemSelectionChanged()
    }

    abstract class ItemGroupViewHolder(
        adapter: RestaurantItemGroupAdapter,
        itemView: View
    ) : RecyclerViewAdapter.ViewHolder<ProductGroup>(adapter, itemView) {
        /**
         * Used by subclasses to inflate one view per option into the group's container.
         */
        val inflater: LayoutInflater = LayoutInflater.from(itemView.context)
        /**
         * Subclasses call this first, so the title is set before they rebuild the options.
         */
        public override fun bind(position: Int, item: ProductGroup) {
            super.bind(position, item)
            itemView.findViewById<TextView>(R.id.group_name).text = item.title
        }
    }

    class ItemGroupSingleChoiceViewHolder(
        adapter: RestaurantItemGroupAdapter, itemView: View
    ) : ItemGroupViewHolder(adapter, itemView) {


        public override fun bind(position: Int, item: ProductGroup) {
            super.bind(position, item)
            // Holders are recycled, so the old option buttons are dropped and rebuilt from the
            // model each time.
            itemView.findViewById<CustomRadioGroup>(R.id.group_choices).removeAllViews()
            if (item.min == 0) {
                itemView.findViewById<TextView>(R.id.group_state).text =
                    this.itemView.context.getString(R.string.label_optional)
            } else {
                // Finds the first selected option, used only to choose between the fulfilled and
                // minimum-required labels.
                var selected: ProductGroupOption? = null
                for (productGroupOption in item.productOptions) {
                    if (productGroupOption.selected) {
                        selected = productGroupOption
                        break
                    }
                }
                itemView.findViewById<TextView>(R.id.group_state).text =
                    if (selected != null) this.itemView.context.getString(R.string.label_fulfilled)
                    else this.itemView.context.getString(R.string.label_min_required, item.min)
                // Preselect a free first option when nothing has been chosen yet
                if (selected == null) {
                    // Example: a single option priced 0 is selected, and options priced 0 and 50
                    // select the first. Options priced 0 and 0, or 20 and 50, select nothing. This
                    // writes to the model directly and raises no callback.
                    if (item.productOptions.size == 1) {
                        if (item.productOptions[0].price == 0f) {
                            item.productOptions[0].selected = true
                            itemView.findViewById<TextView>(R.id.group_state).text =
                                this.itemView.context.getString(R.string.label_fulfilled)
                        }
                    } else if (item.productOptions.size > 1 && item.productOptions[0].price == 0f && item.productOptions[1].price > 0) {
                        item.productOptions[0].selected = true
                        itemView.findViewById<TextView>(R.id.group_state).text =
                            this.itemView.context.getString(R.string.label_fulfilled)
                    }
                }
            }
            // The error background is set or cleared here on bind; the click listener also clears
            // it.
            if (!item.isRequirementsMet) {
                // isRequirementsMet is read after the preselection above, so any check it makes of
                // the selected flags already sees an option chosen there.
                itemView.findViewById<TextView>(R.id.group_state).background =
                    ContextCompat.getDrawable(
                        this.itemView.context,
                        R.drawable.background_product_item_group_state_error
                    )
            } else {
                itemView.findViewById<TextView>(R.id.group_state).background = null
            }

            for (productGroupOption in item.productOptions) {
                // Inflated against the radio group for its layout parameters but not attached. The
                // view is added explicitly at the end of the loop.
                val choiceView = inflater
                    .inflate(
                        R.layout.item_product_group_single_choice,
                        itemView.findViewById<CustomRadioGroup?>(R.id.group_choices), false
                    )
                        as? LinearLayout
                if (choiceView != null) {
                    val radioButton = choiceView.findViewById<AppSupportRadioButton>(
                        R.id.item_product_choice_view
                    )
                    // The option id doubles as the view id, which is how the group listener maps
                    // checkedId back through getOption.
                    radioButton.id = productGroupOption.id
                    radioButton.text = productGroupOption.name
                    radioButton.isChecked = productGroupOption.selected
                    val additionalPrice = choiceView.findViewById<TextView>(
                        R.id.item_product_price_text
                    )
                    additionalPrice.setAdditionalPriceText(productGroupOption.price)
                }
                itemView.findViewById<CustomRadioGroup>(R.id.group_choices).addView(choiceView)
            }
        }
    }

    class ItemGroupMultipleChoiceViewHolder(
        adapter: RestaurantItemGroupAdapter, itemView: View
    ) : ItemGroupViewHolder(adapter, itemView) {


        /**
         * Takes the callback as a parameter rather than reading the adapter's field, so the
         * listeners keep the callback that was set when this row was bound.
         */
        fun bind(position: Int, item: ProductGroup, callback: ItemSelectionCallback?) {
            super.bind(position, item)
            itemView.findViewById<LinearLayout>(R.id.group_choices).removeAllViews()

            // A negative min gets neither label and keeps whatever text the view already had.
            if (item.min == 0) {
                itemView.findViewById<TextView>(R.id.group_state).text =
                    itemView.context.getString(R.string.label_optional)
            } else if (item.min > 0) {
                itemView.findViewById<TextView>(R.id.group_state).text =
                    itemView.context.getString(R.string.label_min_required, item.min)
            }
            if (!item.isRequirementsMet) {
                itemView.findViewById<TextView>(R.id.group_state).background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.background_product_item_group_state_error
                    )
            } else {
                itemView.findViewById<TextView>(R.id.group_state).background = null
            }
            // Shows the group's max as a plain number. This is the hint that shakes when a pick
            // goes over the limit.
            itemView.findViewById<TextView>(R.id.group_hint).text =
                "Choose up to " + item.max

            for (productGroupOption in item.productOptions) {
                // Inflated against the container for its layout parameters but not attached, then
                // added at the end of the loop.
                val choiceView = inflater
                    .inflate(
                        R.layout.item_product_group_multiple_choice,
                        itemView.findViewById<LinearLayout?>(R.id.group_choices), false
                    )
                        as? LinearLayout

                if (choiceView != null) {
                    val checkBox = choiceView.findViewById<AppSupportCheckBox>(
                        R.id.item_product_choice_view
                    )
                    // The option id becomes the view id, so the listener finds its option through
                    // getOption with buttonView.id.
                    checkBox.id = productGroupOption.id
                    checkBox.text = productGroupOption.name
                    // Checked state is set before the listener is attached, so restoring it on a
                    // fresh view does not count as a user change.
                    checkBox.isChecked = productGroupOption.selected
                    checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(
                            buttonView: CompoundButton?, isChecked: Boolean
                        ) {
                            if (isChecked) {
                                item.getOption(buttonView!!.id)?.selected = true
                                // Undo the check and shake the hint when the maximum is exceeded
                                if (item.selectionCount > item.max) {
                                    // Reverting both the view and the model keeps selectionCount
                                    // at or below max. For example, with max 2 and two boxes
                                    // already checked, a third check is unticked again and the
                                    // hint shakes.
                                    buttonView.isChecked = false
                                    item.getOption(buttonView.id)?.selected = false
                                    itemView.findViewById<TextView>(R.id.group_hint).startAnimation(
                                        AnimationUtils.loadAnimation(
                                            itemView.context,
                                            R.anim.shake
                                        )
                                    )
                                }
                            } else {
                                item.getOption(buttonView!!.id)?.selected = false
                            }
                            // The three label steps run in order, and later ones overwrite earlier
                            // ones. With min 2, one pick shows min required and two picks show
                            // fulfilled. With min 0 the count is always at least min, so fulfilled
                            // is set and then replaced by optional.
                            if (item.min > 0) {
                                itemView.findViewById<TextView>(R.id.group_state).text =
                                    itemView.context.getString(R.string.label_min_required, item.min)
                                itemView.findViewById<TextView>(R.id.group_state).background =
                                    null
                            }
                            if (item.selectionCount >= item.min) {
                                itemView.findViewById<TextView>(R.id.group_state).text =
                                    itemView.context.getString(R.string.label_fulfilled)
                                itemView.findViewById<TextView>(R.id.group_state)
                                    .setBackgroundResource(
                                        0
                                    )
                            }
                            if (item.min == 0) {
                                itemView.findViewById<TextView>(R.id.group_state).text =
                                    itemView.context.getString(R.string.label_optional)
                                itemView.findViewById<TextView>(R.id.group_state).background =
                                    null
                            }
                            // Fires on every change, including a check that was reverted for
                            // exceeding max.
                            if (callback != null) {
                                callback.onItemSelectionChanged()
                            }
                        }
                    })
                    val additionalPrice = choiceView.findViewById<TextView>(
                        R.id.item_product_price_text
                    )
                    additionalPrice.setAdditionalPriceText(productGroupOption.price)
                }

                itemView.findViewById<LinearLayout>(R.id.group_choices).addView(choiceView)
            }

        }
    }

    companion object {
        /**
         * Values returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val ITEM_VIEW_TYPE_SINGLE_CHOICE = 0
        private const val ITEM_VIEW_TYPE_MULTIPLE_CHOICE = 1
    }
}
