package com.app.cheetay.v2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R

/**
 * A row of dots, one for each item of the attached horizontal list, with the current item's dot
 * in the primary colour.
 */
class HorizontalItemIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dots = ItemDots(context)
    private var recyclerView: RecyclerView? = null

    // Scrolls, and layouts that change the shown items, redraw the dots.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        detachFromView()
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        invalidate()
    }

    fun detachFromView() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(dots.height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        recyclerView?.let { dots.draw(canvas, it, width / 2f, height / 2f) }
    }
}

/**
 * Draws the dots for HorizontalItemIndicator and RecyclerViewItemIndicator.
 */
internal class ItemDots(context: Context) {
    private val radius = 3 * context.resources.displayMetrics.density
    private val activeColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val inactiveColor = ContextCompat.getColor(context, R.color.light_gray)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val height = (2 * radius).toInt()

    /**
     * The current item is the first one shown whole, else the first one shown in part.
     */
    fun draw(canvas: Canvas, list: RecyclerView, centerX: Float, centerY: Float) {
        val count = list.adapter?.itemCount ?: 0
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
        val current = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()
        val step = 4 * radius
        for (i in 0 until count) {
            paint.color = if (i == current) activeColor else inactiveColor
            canvas.drawCircle(centerX + (i - (count - 1) / 2f) * step, centerY, radius, paint)
        }
    }
}
