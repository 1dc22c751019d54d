package com.app.cheetay.v2.ui.tiffin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.TiffinItemCardBinding
import com.app.cheetay.v2.models.tiffin.TiffinProduct
import com.app.cheetay.v2.ui.tiffin.callbacks.ManageOptions
import com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinItemViewModel

/**
 * Each card is sized from the parent's width, so two cards stay about half a screen wide and a
 * third card is partly visible.
 */
class TiffinItemAdapter(
    val items: ArrayList<TiffinProduct>,
    val type: Int,
    private val manageOptionsCallback: ManageOptions,
    private val maxQty: Int,
    private var minQty: Int,
    private val lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<TiffinItemAdapter.TiffinItemViewHolder>() {


    /**
     * Create a new view holder
     * @param [parent] view group
     * @param [viewType] means kind of view is being created
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TiffinItemViewHolder {
        val binding = DataBindingUtil.inflate<TiffinItemCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.tiffin_item_card, parent, false
        )

        var root = binding.root
        var screenWidth = 0
        // measuredWidth is 0 until the parent has been measured, so the root view's width is used
        // as a fallback.
        screenWidth = if (parent.measuredWidth > 0)
            parent.measuredWidth
        else
            parent.rootView.width

        // For a 1080 px width, this gives 469 px with more than two items and 486 px otherwise.
        root.layoutParams.width = if (items.size > 2)
            (screenWidth * .435).toInt()
        else
            (screenWidth * .450).toInt()

        // Assigning layoutParams again makes the view request a layout, so the width change above
        // takes effect.
        root.layoutParams = root.layoutParams

        return TiffinItemViewHolder(binding)
    }


    /**
     * Replace the data in the view holder
     * @param [holder] view holder class object
     * @param [position] position of the item in array
     */
    override fun onBindViewHolder(holder: TiffinItemViewHolder, position: Int) {
        val data = items[position]

        // A fresh LiveData seeded from isSelected must be in place before bind(), which observes
        // this instance.
        data.isCustomItemSelected = MutableLiveData(data.isSelected)
        holder.bind(data)
    }


    /**
     * Get the number of items in the collection of RecyclerView
     */
    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * View holder cell class
     * @param [binding] binds view holder class
     */
    inner class TiffinItemViewHolder(
        var binding: TiffinItemCardBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private var boundSelected: LiveData<Boolean>? = null

        /**
         * Helper function to bind a tiffin data object to a view and notify it to the UI
         */
        fun bind(data: TiffinProduct) {
            val model =
                TiffinItemViewModel(data, type, manageOptionsCallback, maxQty, minQty)

            binding.tiffinItem = model
            // The observer is tied to lifecycleOwner, so updates stop once that owner is
            // destroyed. The one of the item this row showed before is removed first.
            boundSelected?.removeObservers(lifecycleOwner)
            boundSelected = model.itemData.isCustomItemSelected
            model.itemData.isCustomItemSelected.observe(lifecycleOwner, Observer { isSelected ->
                binding.rbPlanSelection.isSelected = isSelected
            })

            // The quantity is restored before the model's listener is attached.
            binding.itemQuantitySelector.quantity = data.selectedQuantity

            binding.itemQuantitySelector.addQuantityChangeListener(model.quantityChangeListener)
        }
    }
}
