// Stand-in for SkeletonLayout (com.faltenreich.skeletonlayout): the only served build (5.0.0) needs a newer
// Kotlin and AndroidX than this app links with. showSkeleton covers each leaf view with a grey placeholder
// (or, for a RecyclerView, shows N copies of a placeholder item layout); showOriginal restores the views.
package com.faltenreich.skeletonlayout

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

interface Skeleton {
    fun showSkeleton()
    fun showOriginal()
}

fun View.createSkeleton(): Skeleton = ViewSkeleton(this)

fun RecyclerView.applySkeleton(@LayoutRes listItemLayoutResId: Int, itemCount: Int): Skeleton =
    RecyclerViewSkeleton(this, listItemLayoutResId, itemCount)

private class ViewSkeleton(private val view: View) : Skeleton {
    /** The leaf views under a placeholder, with the foreground each had before. */
    private val covered = mutableMapOf<View, Drawable?>()

    override fun showSkeleton() {
        if (covered.isEmpty()) cover(view)
    }

    private fun cover(v: View) {
        if (v is ViewGroup && v.childCount > 0) for (i in 0 until v.childCount) cover(v.getChildAt(i))
        else {
            covered[v] = v.foreground
            v.foreground = ColorDrawable(Color.LTGRAY)
        }
    }

    override fun showOriginal() {
        covered.forEach { (v, foreground) -> v.foreground = foreground }
        covered.clear()
    }
}

private class RecyclerViewSkeleton(
    private val recyclerView: RecyclerView,
    @LayoutRes private val itemLayout: Int,
    private val count: Int
) : Skeleton {
    private var original: RecyclerView.Adapter<*>? = null

    private val placeholders = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    override fun showSkeleton() {
        if (recyclerView.adapter !== placeholders) {
            original = recyclerView.adapter
            recyclerView.adapter = placeholders
        }
    }

    /** Puts the adapter back only if the app has not set another one meanwhile. */
    override fun showOriginal() {
        if (recyclerView.adapter === placeholders) recyclerView.adapter = original
        original = null
    }
}
