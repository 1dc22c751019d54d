/*
 * RecyclerView adapter that lists recent search strings, one row each, and reports taps through
 * two callbacks. A row tap calls the OnListItemClickListener with the text and position. Each row
 * also has a clear icon, hidden by default. showClearButtonOnEachItem toggles that icon for all
 * rows, stores the handler that receives the position of a tapped icon, and rebinds the list.
 */
package com.app.cheetay.v2.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

class RecentSearchAdapter(
    var recentSearchesList: ArrayList<String>,
    var callback: OnListItemClickListener<String>
) : RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>(){
    private var isClearVisible: Boolean = false
    /**
     * Set only by showClearButtonOnEachItem; tapping a clear icon before that call throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var clearCallBack: (Int) -> Unit

    override fun getItemCount(): Int = recentSearchesList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = recentSearchesList[position]

        // Row taps pass the position the row was bound at.
        holder.itemView.setOnClickListener {
            callback.onListItemClick(it,recentSearchesList[position], position)
        }

        holder.clearButton.visibility = if(isClearVisible) View.VISIBLE else View.GONE
        holder.clearButton.setOnClickListener {
            // Unlike the row tap, the position is read at tap time, so it reflects the holder's
            // current place in the adapter.
            clearCallBack.invoke(holder.absoluteAdapterPosition)
        }
    }

    fun showClearButtonOnEachItem(clearable:Boolean,OnClearClick: (Int) -> Unit){
        this.isClearVisible = clearable
        this.clearCallBack = OnClearClick
        // Rebinds every row so the new visibility and handler apply to rows already on screen.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.recent_search_item, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var title = itemView.findViewById(R.id.search_item) as TextView
        var clearButton = itemView.findViewById(R.id.ivDelete) as ImageView
    }

}
