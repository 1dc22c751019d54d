/*
 * Open RecyclerView view holder with no behaviour of its own, for subclasses.
 */
package com.app.cheetay.v2.ui.store

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
