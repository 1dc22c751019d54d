/*
 * Darkens a bitmap by blending a half-transparent overlay drawable onto it. This runs either in
 * Glide's load pipeline through transform or directly on a drawable resource through
 * transformDrawable. Both paths go through addGradientOverlay, which draws the overlay into a
 * same-sized bitmap and blends it over a copy of the source. Equality, hash code and cache key are
 * the same for every instance, so Glide treats all instances as one transformation.
 */
package com.app.cheetay.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.app.cheetay.R
import com.app.cheetay.extensions.getCompatDrawable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GradientOverlayTransformation(private val context: Context) : BitmapTransformation() {

    fun transformDrawable(@DrawableRes id: Int): Drawable {
        val resources = context.resources
        val bitmap = BitmapFactory.decodeResource(context.resources, id)
        val newBitmap = addGradientOverlay(context, bitmap)
        return BitmapDrawable(resources, newBitmap)
    }

    /**
     * Returns the input as it is when either dimension is zero, since createBitmap rejects zero
     * sizes. Otherwise it returns a new ARGB_8888 bitmap of the same size.
     */
    private fun addGradientOverlay(context: Context, resource: Bitmap): Bitmap {
        val width = resource.width
        val height = resource.height

        return if (width > 0 && height > 0) {

            val overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val overlayCanvas = Canvas(overlayBitmap)
            val overlayDrawable = context.getCompatDrawable(R.drawable.image_overlay_store_header)

            overlayDrawable?.apply {
                setBounds(0, 0, overlayBitmap.width, overlayBitmap.height)
                // An alpha of 128 out of 255 makes the overlay about half opaque before blending.
                alpha = 128
                draw(overlayCanvas)
            }

            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val resultCanvas = Canvas(result)

            resultCanvas.drawBitmap(resource, 0f, 0f, null)

            val paint = Paint()
            // DARKEN keeps the darker of the overlay and source colours where they overlap.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
            resultCanvas.drawBitmap(overlayBitmap, 0f, 0f, paint)

            result
        } else {
            resource
        }
    }

    /**
     * outWidth and outHeight are ignored, so the output keeps the input bitmap's size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return addGradientOverlay(context, toTransform)
    }

    override fun equals(other: Any?): Boolean {
        return other is GradientOverlayTransformation
    }

    /**
     * A fixed value keeps the hash code consistent with equals, which treats all instances as
     * equal.
     */
    override fun hashCode(): Int {
        return 1004978954
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    companion object {

        private const val ID = "com.app.cheetay.helper.GradientOverlayTransformation"
        private val ID_BYTES = ID.toByteArray(charset("UTF-8"))
    }
}
