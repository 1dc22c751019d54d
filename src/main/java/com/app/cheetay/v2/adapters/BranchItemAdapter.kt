/*
 * Lists restaurant branches by area name in bottom sheet rows. The row whose code matches the
 * selected branch slug is coloured orange and the others black. setData replaces the list and the
 * selection together and redraws every row, and taps hand the row view, branch and bound position
 * to the OnListItemClickListener.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.BottomSheetAddressOptionItemBinding
import com.app.cheetay.extensions.getCompatColor
import com.app.cheetay.v2.models.restaurant.RestaurantBranch
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

class BranchItemAdapter(
    val callback: OnListItemClickListener<RestaurantBranch>
) : RecyclerView.Adapter<BranchItemAdapter.ViewHolder>() {

    /**
     * The adapter keeps its own list, and setData copies into it with clear and addAll.
     */
    private var dataList = ArrayList<RestaurantBranch>()
    private var selectedBranchSlug: String? = ""

    fun setData(branches: List<RestaurantBranch>, branchSlug: String?) {
        this.selectedBranchSlug = branchSlug
        dataList.clear()
        dataList.addAll(branches)
        notifyDataSetChanged()
    }

    /**
     * This only stores the slug; rows on screen keep their colour until they are bound again.
     */
    fun setSelectedBranch(branchSlug: String?) {
        this.selectedBranchSlug = branchSlug
    }

    inner class ViewHolder(internal var binding: BottomSheetAddressOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchItemAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: BottomSheetAddressOptionItemBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.bottom_sheet_address_option_item,
                parent,
                false
            )

        return ViewHolder(binding)

    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: BranchItemAdapter.ViewHolder, position: Int) {

        val item = dataList[position]
        holder.binding.tvAddressName.text = item.area

        // The comparison ignores case, so a code of "ABC" matches the slug "abc".
        if (item.code.equals(selectedBranchSlug, true)) {
            holder.binding.tvAddressName.setTextColor(
                holder.binding.root.context.getCompatColor(
                    R.color.text_color_orange
                )
            )
        } else {
            // Both branches set a colour because a recycled holder still has the previous row's
            // colour.
            holder.binding.tvAddressName.setTextColor(holder.binding.root.context.getCompatColor(R.color.black))
        }

        // The listener is set again on every bind and captures this bind's branch and position.
        holder.binding.root.setOnClickListener {
            callback.onListItemClick(holder.binding.root, item, position)
        }

    }


}
