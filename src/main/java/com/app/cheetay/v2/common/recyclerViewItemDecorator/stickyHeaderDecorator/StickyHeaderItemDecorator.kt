package com.app.cheetay.v2.common.recyclerViewItemDecorator.stickyHeaderDecorator

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the last header at or above the list's top child over the top of the list. The next
 * header pushes it up as it reaches it. While no header is at or above the top, nothing is drawn
 * or bound.
 */
class StickyHeaderItemDecorator(private val handler: IStickyHeaderHandler) :
    RecyclerView.ItemDecoration() {

    private var header: View? = null
    private var headerLayout = 0

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topPosition = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) }
            ?.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val headerPosition = (topPosition downTo 0).firstOrNull { handler.isHeader(it) } ?: return

        // The header view is inflated again only when the layout changes.
        val layout = handler.getHeaderLayout(headerPosition)
        val view = header?.takeIf { headerLayout == layout }
            ?: LayoutInflater.from(parent.context).inflate(layout, parent, false).also {
                header = it
                headerLayout = layout
            }
        handler.bindHeaderData(headerPosition, view, topPosition)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val pushedBy = parent.children.firstOrNull { child ->
            child.top in 1 until view.height &&
                parent.getChildAdapterPosition(child).let { it > headerPosition && handler.isHeader(it) }
        }
        canvas.save()
        canvas.translate(0f, (pushedBy?.top?.minus(view.height) ?: 0).toFloat())
        view.draw(canvas)
        canvas.restore()
    }
}
