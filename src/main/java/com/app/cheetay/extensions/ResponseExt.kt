package com.app.cheetay.extensions

import com.app.cheetay.data.network.NetworkErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Response

/**
 * Peeks, so the error body stays unread for a later reader. Null when there is no non-blank body.
 */
private fun Response<*>.errorText(): String? =
    errorBody()?.source()?.peek()?.readUtf8()?.takeIf { it.isNotBlank() }

/**
 * The error body's message when it is a NetworkErrorResponse with one, otherwise its raw text;
 * null when there is no error body.
 */
fun Response<*>.getString(): String? = errorText()?.let { getErrorResponse()?.message ?: it }

/**
 * The error body read as NetworkErrorResponse; null when it is missing or not such JSON.
 */
fun Response<*>.getErrorResponse(): NetworkErrorResponse? = try {
    Gson().fromJson(errorText(), NetworkErrorResponse::class.java)
} catch (e: JsonParseException) {
    null
}
