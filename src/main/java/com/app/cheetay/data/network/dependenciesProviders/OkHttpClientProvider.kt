/*
 * Builds an OkHttp client with default timeouts and lets the caller add its own settings before
 * the build.
 */
package com.app.cheetay.data.network.dependenciesProviders

import com.app.cheetay.data.network.OkHttpClientBuilder
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpClientProvider {

    private const val DEFAULT_READ_TIME = 30L
    private const val DEFAULT_TIME_OUT = 15L

    fun provideDefaultOkHttpClient(block: (OkHttpClient.Builder) -> Unit): OkHttpClient {
        val builder = OkHttpClientBuilder.builder.readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS)
            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)

        // The block runs after the timeouts are set, so it can override them.
        block(builder)
        return builder.build()
    }
}
