/*
 * A swipe-to-confirm button: the user drags right across a rounded pill, and lifting the finger
 * past half the width fires the callback. Each touch move updates a drag offset. It then rebuilds
 * a background bitmap: the part left of the offset is filled with the dragged colour, the rest
 * with the normal colour, and an arrow bitmap follows the finger. When idle, a Timer cycles an
 * index through three prebuilt arrow bitmaps, and onDraw paints the current one. Release, cancel
 * and resetSwipe animate the offset back to zero and then restart the idle arrows, while attach,
 * resize and detach start or stop the animations.
 */
package com.app.cheetay.v2.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.cheetay.R
import com.app.cheetay.extensions.getDimen

import java.util.Timer
import java.util.TimerTask

import kotlin.concurrent.timer
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class SwipeToActionButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * True from ACTION_DOWN until onResetDragState. While true, the background rebuild draws the
     * first arrow bitmap at the dragged position.
     */
    private var isDragging: Boolean = false

    private var dragEventStartX: Float = 0f
    /**
     * Signed offset from dragEventStartX, negative when the finger moves left. Drawing clamps it
     * to 0..width.
     */
    private var dragEventCurrentX: Float = 0f

    private var dragEventAnimator: ValueAnimator? = null

    var callback: Callback? = null

    /** Indicates drawing index for bitmap animation */
    internal var arrowsAnimatorIndex = 0

    private val colorDragged: Int by lazy { ContextCompat.getColor(context, R.color.backgroundButtonDragged) }

    /**
     * A getter rather than a stored value, so the colour follows isEnabled on every rebuild.
     */
    private val colorNormal: Int
        get() = ContextCompat.getColor(context, if (isEnabled) R.color.colorSecondary else R.color.backgroundButtonDisabled)

    private var arrowsAnimationTimer: Timer? = null
    /**
     * Stroke widths 1.25, 1.0 and 0.75 times the feather stroke, rotated one place per frame. The
     * thickest chevron moves from first to second to third as the index cycles. Built on first use
     * from the text view's size.
     */
    internal val arrowsBitmap: Array<Bitmap> by lazy {
        val strokes = floatArrayOf(
            getDimen(R.dimen.stroke_feather).toFloat() * 1.25f,
            getDimen(R.dimen.stroke_feather).toFloat() * 1.00f,
            getDimen(R.dimen.stroke_feather).toFloat() * 0.75f
        )
        arrayOf(
            onPrepareArrowsBitmap(floatArrayOf(strokes[0], strokes[1], strokes[2])),
            onPrepareArrowsBitmap(floatArrayOf(strokes[2], strokes[0], strokes[1])),
            onPrepareArrowsBitmap(floatArrayOf(strokes[1], strokes[2], strokes[0]))
        )
    }
    /**
     * Arrows start at the text view's right edge plus a gap equal to the arrow bitmap height.
     * Evaluated once, from the layout at first use.
     */
    private val arrowsBitmapX: Float by lazy {
        arrowsBitmap.first().height.toFloat() + (findViewById<TextView>(R.id.button_text)?.x ?: 0f) + (findViewById<TextView>(R.id.button_text)?.width ?: 0)
    }

    open var text: String?
        get() = findViewById<TextView>(R.id.button_text)?.text?.toString()
        set(value) {
            findViewById<TextView>(R.id.button_text)?.text = value
        }

    /**
     * Rebuilds the background because colorNormal depends on isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        onRefreshDrawableState()
    }

    init {

        // Attached to this view so button_text is a child, which every findViewById call here
        // relies on.
        LayoutInflater.from(context).inflate(R.layout.widget_swipe_to_click_button, this, true)

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SwipeToActionButton, 0, 0)
        try {

            // Read by styleable index: 1 is the label, empty when absent, and 0 is the enabled
            // state, default true.
            this.text = attributes.getString(1) ?: ""
            this.isEnabled = attributes.getBoolean(0, true)

        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            attributes.recycle()
        }

        minimumHeight = getDimen(R.dimen.button_widget_minimum_height)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        onResetDragState()

    }

    override fun onDetachedFromWindow() {
        // Stopped before super so the timer and animator do not outlive the window.
        stopAnimations()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Posted so the rebuild and timer restart run after this size-change call returns, not
        // inside it.
        post { onResetDragState() }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Paint arrow
        if (dragEventCurrentX <= 0 && findViewById<TextView>(R.id.button_text).textSize > 0 && arrowsAnimatorIndex >= 0) {
            arrowsBitmap.getOrNull(arrowsAnimatorIndex)?.run {
                canvas?.drawBitmap(this, arrowsBitmapX, (this@SwipeToActionButton.height.toFloat() - this.height.toFloat()) / 2f, null)
            }
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Null events and a disabled button fall back to default handling.
        if (event == null || !isEnabled) return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // Keeps a scrolling parent from stealing the horizontal drag. onResetSwipe undoes
                // both settings.
                parent.requestDisallowInterceptTouchEvent(true)
                (parent as? ViewGroup)?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

                // Hides the idle arrows so only the dragged arrow shows.
                stopAnimations()

                isDragging = true

                dragEventStartX = event.x
                dragEventCurrentX = 0f
                onRefreshDrawableState()

            }
            MotionEvent.ACTION_MOVE -> {

                dragEventCurrentX = event.x - dragEventStartX
                onRefreshDrawableState()

            }
            MotionEvent.ACTION_UP -> {

                // Example: width 400, down at x 20, up at 260 gives 240/400 = 0.6, which fires. Up
                // at 200 gives 0.45, which does not. The comparison is strict, so exactly 0.5 does
                // not fire.
                val horizontalDragProgress = max(0f, min(1f, (event.x - dragEventStartX) / width.toFloat()))

                if (horizontalDragProgress > MIN_DRAG_CONFIRMATION_THRESHOLD) {

                    // Handle completion
                    callback?.onSwipeComplete()

                }

                // Runs whether or not the callback fired, so the button always springs back.
                onResetSwipe()

                onRefreshDrawableState()

            }
            MotionEvent.ACTION_CANCEL -> {

                onResetSwipe()

            }
        }

        // Consumes every event while enabled, so the whole gesture after ACTION_DOWN reaches this
        // view.
        return true

    }

    fun resetSwipe() = onResetSwipe()

    private fun onResetSwipe() {

        /** Flow to reset everything without confirmation */
        parent.requestDisallowInterceptTouchEvent(false)
        (parent as? ViewGroup)?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

        // Only rightward offsets animate back; zero or leftward drags reset at once.
        if (dragEventCurrentX > 0) {

            /** Animator */
            dragEventAnimator = ValueAnimator.ofFloat(dragEventCurrentX, 0f)
            dragEventAnimator?.addUpdateListener {

                // Reaching zero calls onResetDragState, which clears isDragging and restarts the
                // idle arrows.
                dragEventCurrentX = (it.animatedValue as? Float) ?: 0f
                if (dragEventCurrentX <= 0) {
                    onResetDragState()
                } else onRefreshDrawableState()

            }
            // Reuses the 300 ms arrow tick as the return duration.
            dragEventAnimator?.duration = ARROW_ANIMATION_TIME
            dragEventAnimator?.start()

        } else onResetDragState()

    }

    private fun onResetDragState() {
        // Cleared before the rebuild so the dragged arrow is not drawn into the resting
        // background.
        isDragging = false
        onRefreshDrawableState()
        startAnimations()
    }

    private fun onRefreshDrawableState() {
        // Skipped before layout, since Bitmap.createBitmap rejects zero width or height.
        if (width <= 0 || height <= 0) return

        // Vars
        val cornerRadius = height / 2f
        val widthFloat = width.toFloat()
        val heightFloat = height.toFloat()

        // Paint
        val paint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
        }

        // Build mask to make rounded corner
        val bitmapRoundedMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapRoundedMaskCanvas = Canvas(bitmapRoundedMask)
        paint.color = colorDragged
        bitmapRoundedMaskCanvas.drawRoundRect(0f, 0f, widthFloat, heightFloat, cornerRadius, cornerRadius, paint)

        // Background drag bitmap
        val bitmapCurrentWidth = max(0, min(dragEventCurrentX, widthFloat).toInt())
        val bitmapDragged: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            if (bitmapCurrentWidth > 0) {
                val croppedBitmap = Bitmap.createBitmap(bitmapRoundedMask, 0, 0, bitmapCurrentWidth, height)
                canvas.drawBitmap(croppedBitmap, 0f, 0f, null)
            }
        }

        // Background normal bitmap
        val bitmapNormal = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapNormalCanvas = Canvas(bitmapNormal)
        paint.color = colorNormal
        bitmapNormalCanvas.drawRoundRect(0f, 0f, widthFloat, heightFloat, cornerRadius, cornerRadius, paint)

        // Background normal remaining space bitmap
        if (width - bitmapCurrentWidth > 0) {
            val croppedBitmap = Bitmap.createBitmap(bitmapNormal, bitmapCurrentWidth, 0, width - bitmapCurrentWidth, height)
            bitmapDragged.run {
                Canvas(this).apply {
                    drawBitmap(croppedBitmap, bitmapCurrentWidth.toFloat(), 0f, null)
                }
            }
        }

        // Paint arrow while dragging
        if (findViewById<TextView>(R.id.button_text).textSize > 0 && isDragging) {
            arrowsBitmap.first().run {
                bitmapDragged.run {
                    Canvas(this).apply {
                        // The arrow moves at half the drag speed: an offset of 150 draws it at
                        // arrowsBitmapX + 75.
                        drawBitmap(this@run, arrowsBitmapX + bitmapCurrentWidth.toFloat() * ARROW_DRAG_TO_POSITION_FACTOR, (height.toFloat() - this@run.height.toFloat()) / 2f, null)
                    }
                }
            }
        }

        // Alpha drag
        val alpha = if (bitmapCurrentWidth > 0) max(min((1f - abs(dragEventCurrentX / width.toFloat())) / DRAG_ALPHA_FACTOR, 1f), DRAG_MIN_ALPHA)
        else 1f
        findViewById<TextView>(R.id.button_text).run { this.alpha = alpha }

        // Set background
        background = BitmapDrawable(resources, bitmapDragged)

    }

    /**
     * Draws one chevron per stroke width into a strip whose height is text size / 1.5. Each
     * chevron is half that height wide and points right, separated by half the margin dimension.
     * For text size 45: height 30, chevron width 15, and the strip width is 3 × (15 + spacing).
     */
    private fun onPrepareArrowsBitmap(strokes: FloatArray): Bitmap {

        // Vars
        val textSize = (findViewById<TextView>(R.id.button_text).textSize / 1.5f)
        val staticLeg = textSize / 2
        val legSpacing = getDimen(R.dimen.margin_design_20) / 2

        // Build bitmap
        val bitmap = Bitmap.createBitmap((staticLeg * strokes.size + (legSpacing * strokes.size)).toInt(), textSize.toInt(), Bitmap.Config.ARGB_8888)

        // Paint
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
        }

        // Draw
        val canvas = Canvas(bitmap)
        var startingPointX = 0f
        strokes.forEach { strokeWidth ->

            val path = Path().apply {
                moveTo(startingPointX, 0f)
                lineTo(startingPointX + staticLeg, textSize / 2)
                lineTo(startingPointX, textSize)
            }

            paint.strokeWidth = strokeWidth
            canvas.drawPath(path, paint)

            startingPointX += staticLeg + legSpacing

        }

        return bitmap

    }

    /**
     * Index -1 hides the idle arrow in onDraw; invalidate redraws without it.
     */
    private fun stopAnimations() {

        // Stop ongoing animation
        dragEventAnimator?.cancel()
        dragEventAnimator = null
        arrowsAnimationTimer?.cancel()
        arrowsAnimationTimer?.purge()
        arrowsAnimationTimer = null
        arrowsAnimatorIndex = -1
        invalidate()

    }

    private fun startAnimations() {
        // Stopping first ensures only one timer runs at a time.
        stopAnimations()

        // Restart animations
        arrowsAnimationTimer = Timer(false).apply {

            this.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread with no delay before the first tick, so the index
                    // moves from -1 to 0 at once. The redraw is posted to the UI thread, and it is
                    // skipped when handler is null.
                    arrowsAnimatorIndex = (arrowsAnimatorIndex + 1) % (arrowsBitmap.size)
                    handler?.post { invalidate() }
                }
            }, 0, ARROW_ANIMATION_TIME)

        }
    }

    interface Callback {
        /**
         * Called only from ACTION_UP, when the drag exceeded half the width.
         */
        fun onSwipeComplete()
    }

    companion object {
        /**
         * The dragged arrow moves at 0.5 times the drag offset.
         */
        private const val ARROW_DRAG_TO_POSITION_FACTOR = 0.5f
        private const val ARROW_ANIMATION_TIME = 300L
        private const val MIN_DRAG_CONFIRMATION_THRESHOLD = 0.50f
        private const val DRAG_MIN_ALPHA = 0.25f
        private const val DRAG_ALPHA_FACTOR = 1f
    }

}
