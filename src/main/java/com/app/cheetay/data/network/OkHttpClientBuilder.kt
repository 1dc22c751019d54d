package com.app.cheetay.data.network

import okhttp3.OkHttpClient

object OkHttpClientBuilder {

    /**
     * A new builder on each access, so interceptors added for one client do not carry over to the
     * next.
     */
    val builder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()
}
