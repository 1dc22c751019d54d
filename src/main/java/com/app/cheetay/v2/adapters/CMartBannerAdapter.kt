/*
 * Shows banners as image rows and reports a tapped banner through an optional callback. Each bind
 * sets the banner's mobile image URL on the row's binding and replaces the row's click listener,
 * so a recycled row reports the banner it now shows; with no callback, taps do nothing.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.ItemBannerImageBinding
import com.app.cheetay.v2.models.Banner

class CMartBannerAdapter(
    private val banners: MutableList<Banner>,
    private val onBannerClick: ((banner: Banner) -> Unit)? = null
) : RecyclerView.Adapter<CMartBannerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_image, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions outside the list are skipped, which leaves the recycled row showing whatever
        // banner it last held.
        if (position in 0 until banners.size) holder.setUpViews(banners[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemBannerImageBinding = ItemBannerImageBinding.bind(itemView)

        fun setUpViews(banner: Banner) {
            binding.root.setOnClickListener {
                onBannerClick?.invoke(banner)
            }
            binding.setImageUrl(banner.mobile_image)
        }
    }
}
