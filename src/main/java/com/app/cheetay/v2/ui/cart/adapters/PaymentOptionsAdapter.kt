/*
 * Builds the list of payment methods, where a method with choices gets a row that also shows those
 * choices as radio buttons. getItemViewType picks the layout and the view holders fill it. A tap
 * on a row reaches the view model through the click listener set in init, which passes the row's
 * attribute tag as the selected key. A tap on a choice copies its key onto the method's radio
 * button and clicks that button, so picking a choice also picks its method. The choice list is
 * shown only while its method is selected.
 */
package com.app.cheetay.v2.ui.cart.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.app.cheetay.R
import com.app.cheetay.communication.models.PaymentMethod
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.helper.RecyclerViewHolder
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.helper.bindData
import com.app.cheetay.helper.bindListeners
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.ui.payment.viewmodels.PaymentOptionsViewModel
import timber.log.Timber

class PaymentOptionsAdapter(context: Context, val viewModel: PaymentOptionsViewModel) :
    RecyclerBaseAdapter<PaymentMethod, PaymentOptionsAdapter.ViewHolder>(context) {
    init {
        // Every item click goes to the view model with the position and the clicked view's
        // attribute tag; the as? cast yields null when the tag is missing or not a String.
        setOnItemClickListener(object :
            RecyclerViewOnItemClickListener<PaymentMethod, RecyclerBaseAdapter<PaymentMethod, ViewHolder>> {
            override fun onItemClick(
                adapter: RecyclerBaseAdapter<PaymentMethod, ViewHolder>, itemView: View,
                position: Int, item: PaymentMethod
            ) {
                viewModel.onItemClick(position, itemView.getTag(R.id.attribute) as? String)
            }
        })
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, or one whose choices are null or empty, uses the plain layout (0); only a
        // method with at least one choice uses the choices layout (1).
        val item: PaymentMethod? = getItem(position)
        return if (item != null
            && !item.choices.isNullOrEmpty()
        ) 1 else 0
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) PaymentChoiceViewHolder(
            this, inflater.inflate(
                R.layout.list_item_payment_option_choices, parent, false
            )
        ) else ViewHolder(
            this, inflater.inflate(
                R.layout.list_item_payment_option,
                parent, false
            )
        )
    }

    /**
     * When getItem gives null, the holder is left unbound and keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: PaymentMethod? = getItem(position)
        item?.let {
            holder.bind(position, item)
        }
    }

    /**
     * Open so the choices holder can reuse the radio button lookup and the label and checked-state
     * binding.
     */
    open class ViewHolder : RecyclerViewHolder<PaymentMethod> {
        protected val paymentOptionRadioButton: RadioButton
        val adapter: PaymentOptionsAdapter

        /**
         * attachListeners goes to the base holder; the choices holder passes false and attaches
         * listeners to its radio button itself.
         */
        constructor(
            adapter: PaymentOptionsAdapter, itemView: View,
            attachListeners: Boolean = true
        ) : super(adapter, itemView, attachListeners) {
            this.adapter = adapter
            paymentOptionRadioButton =
                itemView.findViewById<RadioButton>(R.id.payment_option_radio_button)
        }

        public override fun bind(position: Int, item: PaymentMethod) {
            super.bind(position, item)
            // Payment.find maps the method to the Payment entry whose label is shown.
            val payment: Payment = Payment.find(item)
            paymentOptionRadioButton.setText(payment.label)
            paymentOptionRadioButton.setChecked(item.isSelected)
        }
    }

    /**
     * Row for a method that has choices: its own radio button plus a RadioGroup with one radio
     * button per choice, rebuilt on every bind.
     */
    class PaymentChoiceViewHolder(adapter: PaymentOptionsAdapter, itemView: View) :
        ViewHolder(adapter, itemView, false) {
        private val onPaymentChoiceClickListener: View.OnClickListener?

        init {
            paymentOptionRadioButton.bindListeners(adapter)
            // Built once per holder and shared by every choice button that this holder inflates.
            onPaymentChoiceClickListener = View.OnClickListener { view ->
                val keyChoice = view.getTag(R.id.attribute)
                // Overwrites the parent button's tag so the click that follows carries this
                // choice's key; a null key is still copied, but no click is made.
                paymentOptionRadioButton.setTag(R.id.attribute, keyChoice)

                // Selecting a choice also selects its payment option
                if (keyChoice != null) paymentOptionRadioButton.performClick()
            }
        }

        @SuppressLint("ResourceType")
        public override fun bind(position: Int, item: PaymentMethod) {
            super.bind(position, item)
            bindData(position, item, paymentOptionRadioButton)
            // Starts the tag at the method's current choice, so tapping the method itself reports
            // the key that is already selected.
            paymentOptionRadioButton.setTag(R.id.attribute, item.selectedChoice)
            // Clears the buttons from the previous bind, since a recycled holder would otherwise
            // stack choices from earlier items.
            itemView.findViewById<RadioGroup>(R.id.payment_choices_group)
                .removeAllViews()
            itemView.findViewById<RadioGroup>(R.id.payment_choices_group)
                .setVisibility(if (item.isSelected) View.VISIBLE else View.GONE)
            for (choice in item.choices) {
                val choicesGroup = itemView.findViewById<RadioGroup>(R.id.payment_choices_group)
                val choiceView = adapter.inflater.inflate(
                    R.layout.list_item_payment_option,
                    itemView.findViewById(R.id.payment_choices_group),
                    false
                )
                // Any failure while setting up the button, including an inflated view that is not
                // a RadioButton, is logged and rethrown as a ClassCastException, so bind fails
                // instead of skipping the choice.
                try {
                    val button = choiceView as RadioButton
                    // Each id is the hash of the label text, so choices in one group get different
                    // ids as long as their label texts differ; the RadioGroup uses these ids to
                    // keep one button checked.
                    button.setId(
                        button.getContext().getString(choice.label)
                            .hashCode()
                    )
                    // R.id.tag holds the whole choice, while R.id.attribute holds only its key,
                    // which the shared click listener reads.
                    button.setTag(R.id.tag, choice)
                    button.setTag(R.id.attribute, choice.key)
                    button.setText(choice.label)
                    button.setOnClickListener(onPaymentChoiceClickListener)
                    // The key comparison ignores case, so a selectedChoice that differs only in
                    // case still checks the button.
                    button.setChecked(
                        choice.key.equals(item.selectedChoice, true)
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    throw ClassCastException(
                        "applyAs cannot be completed. Please "
                                + "make sure you have specified class types correctly."
                    )
                }
                choicesGroup.addView(choiceView)
            }
        }
    }

    /**
     * These match the literals getItemViewType returns: 1 for a method with choices, 0 otherwise.
     */
    companion object {
        const val ITEM_VIEW_TYPE_CHOICES = 1
        const val ITEM_VIEW_TYPE_NORMAL = 0
    }
}
