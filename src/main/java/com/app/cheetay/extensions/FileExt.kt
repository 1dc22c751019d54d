/*
 * Decodes an existing file into a bitmap with default options; null when the file is missing or
 * cannot be decoded.
 */
package com.app.cheetay.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

fun File.loadBitmap(): Bitmap? {
    var bitmap: Bitmap? = null

    if (this.exists()) {
        val bmo = BitmapFactory.Options()
        bitmap = BitmapFactory.decodeFile(this.absolutePath, bmo)
    }

    return bitmap
}
