/*
 * Writes a bitmap as a JPEG into the app-private "images" directory, then compresses that file
 * again with Compressor and returns the resulting path.
 */
package com.app.cheetay.extensions

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 100 is the top JPEG quality, so by default the first pass keeps full quality and Compressor does
 * the size reduction.
 */
private const val COMPRESSION_QUALITY_DEFAULT = 100
private const val DIRECTORY_IMAGES = "images"
fun Bitmap.saveToInternalStorageCompressed(
    context: Context,
    filename: String,
    compressionQuality: Int = COMPRESSION_QUALITY_DEFAULT
): String {
    val dir = context.getDir(DIRECTORY_IMAGES, Context.MODE_PRIVATE)
    var fileForCompression = File(dir, filename)
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(fileForCompression)
        compress(Bitmap.CompressFormat.JPEG, compressionQuality, fos)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // This runs in finally, so Compressor is tried even when the JPEG write threw. Errors here
        // are printed, not rethrown.
        try {
            fos?.close()
            val f = Compressor(context).compressToFile(fileForCompression)
            if (f != null) {
                fileForCompression = f
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // Returns Compressor's file when it produced one, otherwise the original path, even if writing
    // failed.
    return fileForCompression.absolutePath
}
