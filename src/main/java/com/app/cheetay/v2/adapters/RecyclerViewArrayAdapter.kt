/*
 * Shows a plain list in a RecyclerView by inflating one layout per row and putting each item's
 * text into a single TextView, found either by id or as the row root itself. CharSequence items
 * are shown as they are and any other item through toString(). Row taps go to the listener set
 * through setOnItemClickListener, which casts the item to SuggestionItem, so the click path
 * expects a list of SuggestionItem values.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.v2.models.search.SuggestionItem
import com.app.cheetay.v2.ui.communication.OnItemClickListener

class RecyclerViewArrayAdapter<T : Any?>(
    var resource: Int,
    var objects: List<T>,
    var textViewResourceId: Int = 0,
) : RecyclerView.Adapter<RecyclerViewArrayAdapter.ViewHolder>()  {

    /**
     * While this is null, taps on a row do nothing because the call goes through a safe call.
     */
    var listener: OnItemClickListener<SuggestionItem>? = null
    fun setOnItemClickListener(itemClickListener: OnItemClickListener<SuggestionItem>) {
        listener = itemClickListener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(resource, parent, false),
            textViewResourceId
        )
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = objects[position]
        when (item) {
            is CharSequence -> {
                holder.textView.text = item
            }
            else -> {
                holder.textView.text = item.toString()
            }
        }

        // Each bind replaces the row's click handler, so a recycled holder reports the item and
        // position from its latest bind.
        holder.view.setOnClickListener {
            listener?.onItemClick(it,item as SuggestionItem,position)
        }
    }

    class ViewHolder(val view: View, textViewResourceId: Int) :
        RecyclerView.ViewHolder(view) {
        // Without a text view id the inflated root itself is the TextView
        var textView: TextView = when {
            // Zero counts as "no id given", which is also the constructor default.
            textViewResourceId != 0 -> {
                view.findViewById(textViewResourceId)
            }
            else -> {
                view as TextView
            }
        }
    }
}
