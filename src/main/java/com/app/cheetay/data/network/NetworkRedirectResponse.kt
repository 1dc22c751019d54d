/*
 * Wraps a NetworkResponse with a redirect flag (true by default) and optional URL and HTML.
 */
package com.app.cheetay.data.network

data class NetworkRedirectResponse<out T>(
    val redirect: Boolean = true,
    val url: String? = null,
    val html: String? = null,
    val response: NetworkResponse<T>,
)
