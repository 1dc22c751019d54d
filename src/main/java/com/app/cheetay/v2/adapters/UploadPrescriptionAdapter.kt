/*
 * Shows a list of prescription images in a RecyclerView, each row with upload progress, an
 * optional name and a remove button. onCreateViewHolder inflates the data-bound row, and
 * onBindViewHolder passes the item at that position in data to the holder. The holder fills the
 * views and forwards remove, rename and row clicks, with the position and item, to the optional
 * callback.
 */
package com.app.cheetay.v2.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.databinding.ItemNewPrescriptionBinding
import com.app.cheetay.v2.models.Prescription
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class UploadPrescriptionAdapter(
    context: Context,
    private val updatePrescriptionCallback: UpdatePrescription?
) :
    RecyclerViewAdapter<Prescription, UploadPrescriptionAdapter.PrescriptionItemViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemNewPrescriptionBinding>(
            inflater,
            R.layout.item_new_prescription,
            parent,
            false
        )
        return PrescriptionItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: PrescriptionItemViewHolder, position: Int) {
        // The index stays in range because getItemCount reports data.size.
        holder.bind(position, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class PrescriptionItemViewHolder(
        adapter: UploadPrescriptionAdapter,
        internal var binding: ItemNewPrescriptionBinding
    ) :
        RecyclerViewAdapter.ViewHolder<Prescription>(adapter, binding.root) {
        override fun bind(position: Int, item: Prescription) {
            super.bind(position, item)
            // The bar shows only while the item is uploading, but its progress is set on every
            // bind, so a recycled row never keeps another item's value.
            binding.uploadPrescriptionProgressBar.visibility =
                if (item.isUploading) View.VISIBLE else View.GONE
            binding.uploadPrescriptionProgressBar.progress = item.uploadProgress
            // A null name gives empty text, so a reused row doesn't show the previous item's name.
            binding.addPrescriptionNameClickableText.text = item.name ?: ""
            // Once the item is uploaded the hint is cleared; before that it shows the
            // optional-name label.
            binding.addPrescriptionNameClickableText.hint =
                if (item.isUploaded) "" else context.getString(R.string.text_label_add_name_optional)

            // Glide shows the placeholder while photoPath loads and the unavailable image if the
            // load fails.
            Glide.with(context)
                .load(item.photoPath)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_generic_placeholder)
                    .error(R.drawable.ic_image_unavailable))
                .into(binding.prescriptionImage)
            // Listeners are set again on every bind so they report this bind's position and item;
            // with a null callback, clicks do nothing.
            binding.removePrescriptionButton.setOnClickListener {
                updatePrescriptionCallback?.onClickRemove(
                    position,
                    item
                )
            }
            binding.addPrescriptionNameClickableText.setOnClickListener {
                updatePrescriptionCallback?.onClickRename(
                    position,
                    item
                )
            }
            binding.root.setOnClickListener { updatePrescriptionCallback?.onItemClick(position, item) }
        }
    }
}
