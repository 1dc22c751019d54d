/*
 * Creates a Retrofit implementation of an API interface. Each call builds its own lenient Gson,
 * OkHttp client and Retrofit instance.
 */
package com.app.cheetay.data.network.dependenciesProviders

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayList

object RESTClientProvider {

    fun <T> provideRESTClient(apiService: Class<T>, cookies: ArrayList<String>): T {
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(com.app.cheetay.application.Config.Build.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(OkHttpClientProvider.provideDefaultOkHttpClient {
                // The cookie interceptor is added first, so the logging interceptor runs inside it
                // and logs requests that already have the User-Agent header.
                it.addInterceptor(InterceptorProvider.provideCookiesInterceptor(cookies))
                it.addInterceptor(InterceptorProvider.provideHTTPLoggingInterceptor())
            })
            .build()
        return retrofit.create(apiService)
    }
}
