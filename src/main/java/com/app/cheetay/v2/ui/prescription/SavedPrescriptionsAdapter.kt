/*
 * Shows paged saved prescriptions as data-bound rows, each with a selection checkbox. The shared
 * isMultiSelected LiveData is read at bind time to decide whether checkboxes show and accept
 * input. Row and checkbox clicks go to the OnListItemClickListener given at construction, and
 * items are diffed with diffPrescriptionsCallback.
 */
package com.app.cheetay.v2.ui.prescription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.ItemSavedPrescriptionBinding
import com.app.cheetay.extensions.getFormattedDayMonth
import com.app.cheetay.v2.models.Prescription

class SavedPrescriptionsAdapter(
    private var itemClickListener: OnListItemClickListener,
    private val isMultiSelected: MutableLiveData<Boolean>
) : PagedListAdapter<Prescription, SavedPrescriptionsAdapter.ViewHolder>(
    diffPrescriptionsCallback
) {

    /**
     * Copies the current paged list. Returns an empty list when no list has been submitted.
     */
    fun getPrescriptions(): List<Prescription> = currentList?.toList() ?: emptyList()

    class ViewHolder(
        var binding: ItemSavedPrescriptionBinding,
        var itemClickListener: OnListItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        // The checkbox is visible in multi-select mode or for an already selected item, but
        // enabled only in multi-select mode. Outside that mode, a selected item therefore shows a
        // checkbox that cannot be changed.
        fun bind(prescription: Prescription, position: Int, isMultiSelected: Boolean) {
            binding.prescriptionDateText.text = prescription.getCreatedTimeCalendar().getFormattedDayMonth()
            binding.selectionCheckBox.visibility = when {
                isMultiSelected || prescription.isSelected -> View.VISIBLE
                else -> View.GONE
            }
            binding.selectionCheckBox.isEnabled = isMultiSelected
            binding.setVariable(22, prescription)
            binding.root.setOnClickListener {
                itemClickListener.onListItemClick(it.rootView, prescription, position)
            }
            binding.selectionCheckBox.setOnClickListener {
                // The model's isSelected is updated before the listener runs, so the listener sees
                // the new state.
                prescription.isSelected = (it as CheckBox).isChecked
                itemClickListener.onListCheckBoxClick(it, prescription, position)
            }

            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_saved_prescription,
            parent,
            false
        )
        // The cast assumes item_saved_prescription inflates to ItemSavedPrescriptionBinding.
        return ViewHolder(
            binding as ItemSavedPrescriptionBinding,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item, such as an unloaded placeholder, leaves the holder unbound. A null
        // isMultiSelected value counts as not multi-selected.
        getItem(position)?.run {
            holder.bind(this, position, isMultiSelected.value ?: false)
        }
    }
}
