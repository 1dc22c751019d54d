/*
 * Helpers that read images out of an Intent and store or read enum extras as their name strings.
 * Images come from three places: the single data URI, each ClipData item's URI opened through the
 * ContentResolver, or a Bitmap stored under the "data" extra.
 */
package com.app.cheetay.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.ui.food.Category

fun Intent.loadBitmapFromUri(context: Context): Bitmap? {
    val contentResolver = context.contentResolver
    // Returns null when the Intent has no data URI, when the resolver gives no stream, or when
    // decoding fails.
    return data?.let { uri ->
        contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)
        }
    }
}

fun Intent.loadBitmapsFromClipData(context: Context): ArrayList<Bitmap> {
    val bitmaps = arrayListOf<Bitmap>()
    clipData?.let { clipdata ->
        (0 until clipdata.itemCount).forEach {
            val item = clipdata.getItemAt(it)
            // A null stream returns at once, dropping this item and any items after it.
            val inputStream = context.contentResolver.openInputStream(item.uri) ?: return bitmaps
            inputStream.use { stream -> bitmaps.add(BitmapFactory.decodeStream(stream)) }
        }
    }
    return bitmaps
}

fun Intent.loadBitmapFromExtras(): Bitmap? {
    // The safe cast gives null when the extra is missing or is not a Bitmap.
    return extras?.get("data") as? Bitmap
}


fun Intent.putEnum(name: String, value: Enum<*>?) {
    // Only the name string is stored; a null enum stores a null extra.
    putExtra(name, value?.name)
}

fun Intent.putPartnerCategoryExtra(category: PartnerCategory?) = putEnum("partner_type", category)

fun Intent.getPartnerCategoryExtra(): PartnerCategory? = extras?.getPartnerCategoryExtra()

fun Intent.putSearchExtra(category: Category?) = putEnum("SEARCH_FILTER", category)

fun Intent.getSearchExtra() = extras?.getCategoryExtra()
