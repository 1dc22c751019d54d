/*
 * Shows SOP questions as a label plus a yes/no/n.a. radio group, and keeps each chosen answer on
 * the question object itself in selectedAnswer. bind first detaches the group's listener and
 * clears any check. It then restores the stored answer by matching its text against the option
 * strings, and only after that attaches a new listener. That order keeps the restore from being
 * recorded as a new answer. The listener copies the checked button's text into selectedAnswer and
 * calls onCheckAll once every question in the list has an answer.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.ui.widgets.AppSupportRadioButton
import com.app.cheetay.v2.models.sop.SOPQuestion

class SOPAdapter(
    val data: List<SOPQuestion>,
    private val onCheckAll: (() -> Unit)? = null
) : RecyclerView.Adapter<SOPAdapter.SopViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SopViewHolder {
        return SopViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sop_question, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SopViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class SopViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        // Detach the listener first so clearing a recycled holder doesn't write into the previous question
        private fun resetHolderStates() {
            view.findViewById<RadioGroup>(R.id.rg_answer).setOnCheckedChangeListener(null)

            // An empty group reports -1, so clearCheck runs only when some button is actually
            // checked.
            if(view.findViewById<RadioGroup>(R.id.rg_answer).checkedRadioButtonId > 0) {
                view.findViewById<RadioGroup>(R.id.rg_answer).clearCheck()
            }
        }

        fun bind(question: SOPQuestion) {
            resetHolderStates()

            // The label comes from a string resource id carried on the question, not from stored
            // text.
            view.findViewById<TextView>(R.id.tv_question).text =
                view.context.getString(question.questionDetail.questionLabelId)

            // A null answer, or text matching none of the three option strings, leaves every
            // button unchecked.
            question.selectedAnswer?.let {
                when (it) {
                    view.context.getString(R.string.option_yes) -> {
                        view.findViewById<AppSupportRadioButton>(R.id.rb_yes).isChecked = true
                    }
                    view.context.getString(R.string.option_no) -> {
                        view.findViewById<AppSupportRadioButton>(R.id.rb_no).isChecked = true
                    }
                    view.context.getString(R.string.option_na) -> {
                        view.findViewById<AppSupportRadioButton>(R.id.rb_na).isChecked = true
                    }
                }
            }

            view.findViewById<RadioGroup>(R.id.rg_answer)
                .setOnCheckedChangeListener { rg, checkId ->
                    if (checkId != -1) {
                        val radioButton = rg.findViewById<RadioButton>(checkId)
                        // The button's shown text is stored, and the restore step above compares
                        // against the option strings, so the labels must equal those strings.
                        question.selectedAnswer = radioButton?.text?.toString()
                        checkIsAllCheck()
                    }
                }
        }

        // Fires onCheckAll once every question has an answer
        internal fun checkIsAllCheck() {
            // Counts across the whole list, not just the rows on screen: with 5 questions and 4
            // answered nothing fires, and the fifth answer fires it. Any later change also fires
            // it again while all are answered.
            if (data.filter { it.selectedAnswer != null }.size == data.size) {
                onCheckAll?.invoke()
            }
        }
    }
}
