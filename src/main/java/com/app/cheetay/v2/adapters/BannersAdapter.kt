/*
 * Displays banner images in a RecyclerView list adapter that diffs with bannersDiffCallback. Each
 * item is sized to a fraction of the list's width, and taps are reported to the optional callback
 * with the banner and its position.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.BannerImageBinding
import com.app.cheetay.v2.models.Banner
import com.app.cheetay.v2.ui.food.DashboardListCallback

class BannersAdapter(private var callback: DashboardListCallback? = null) : ListAdapter<Banner, BannersAdapter.ViewHolder>(bannersDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: BannerImageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.banner_image, parent, false)
        // If the parent is not measured yet (width 0), the root view's width is used instead; for
        // example, 1080 times 0.91 is 982.8, which truncates to 982.
        binding.root.layoutParams.width = (if (parent.measuredWidth > 0)
            parent.measuredWidth else parent.rootView.width)
            .times(0.91).toInt()
        // Assigning the params back makes the view request a layout, so the changed width is
        // applied.
        binding.root.layoutParams = binding.root.layoutParams
        return ViewHolder(binding,callback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(val binding: BannerImageBinding, val callback: DashboardListCallback?) : RecyclerView.ViewHolder(binding.root) {

        fun bind(banner: Banner) {
            binding.banner = banner
            // adapterPosition is read when the click happens, not at bind time.
            binding.root.setOnClickListener { callback?.onBannerClick(it, banner, adapterPosition)}
        }
    }
}
