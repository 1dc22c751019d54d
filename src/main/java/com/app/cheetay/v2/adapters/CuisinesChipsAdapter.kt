/*
 * Shows cuisines as checkable chips and keeps a shared counter of how many the user has checked.
 * Each chip's checked state comes from its Cuisine item, and a user tap writes the new state back
 * to that item. The tap also moves the observable count up or down by one, so observers of the
 * count see the selection size.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.v2.models.restaurant.Cuisine
import com.google.android.material.chip.Chip

class CuisinesChipsAdapter(
    val cuisines: List<Cuisine>,
    var cuisinesCountLiveData: ObservableInt
) : RecyclerView.Adapter<CuisinesChipsAdapter.ViewHolder>() {

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val chip: Chip = itemView.findViewById(R.id.cuisines_chip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cuisine, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = cuisines.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = cuisines[position]
        holder.also {
            it.chip.text = item.name
            it.chip.isChecked = item.isChecked
            // The isPressed guard limits updates to user taps. Setting isChecked above happens
            // while a recycled chip still carries its old listener, and without this guard that
            // change would alter the wrong item and the count. For example, with a count of 2,
            // checking a chip gives 3 and unchecking one gives 1.
            it.chip.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    item.isChecked = isChecked
                    cuisinesCountLiveData.set(
                        if (isChecked) cuisinesCountLiveData.get() + 1
                        else cuisinesCountLiveData.get() - 1
                    )
                }
            }
        }
    }


}
