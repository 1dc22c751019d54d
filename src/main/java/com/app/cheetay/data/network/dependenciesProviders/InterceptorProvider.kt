/*
 * Supplies the OkHttp interceptors used by the REST client. The cookie interceptor adds a
 * User-Agent to each request and sends it on. It then handles any Set-Cookie headers on the
 * response: for a logged-in user it caches only a basket id, and for a guest it stores the cookies
 * in the list the caller shares. The logging interceptor's level follows a feature toggle.
 */
package com.app.cheetay.data.network.dependenciesProviders

import android.text.TextUtils
import com.app.cheetay.application.Config
import com.app.cheetay.data.repositories.SessionRepository
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.util.ArrayList
import java.util.Locale

object InterceptorProvider {

    fun provideCookiesInterceptor(cookies: ArrayList<String>): Interceptor {
        return Interceptor { chain ->
            val requestWithUserAgent = chain.request().newBuilder()
                .addHeader("User-Agent", MOBILE_USER_AGENT).build()
            val originalResponse = chain.proceed(requestWithUserAgent)
            // Logged-in users only cache the basket id; guests keep all returned cookies
            if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
                // A logged-in user never writes to the shared list; chacheBasketId runs only when
                // getBasketFromCookie finds a non-empty value in the headers.
                if (SessionRepository.getInstance().isUserLoggedIn()) {
                    if (!TextUtils.isEmpty(
                            SessionRepository.getInstance().getBasketFromCookie(
                                originalResponse.headers(
                                    "Set-Cookie"
                                )
                            )
                        )
                    )
                        SessionRepository.getInstance().chacheBasketId(
                            originalResponse.headers(
                                "Set-Cookie"
                            )
                        )
                } else {
                    // The list is locked while it is cleared and refilled, so code that locks the
                    // same list never sees a half-replaced set. Responses without Set-Cookie skip
                    // this block and leave the earlier cookies in place.
                    synchronized(cookies) {
                        cookies.clear()
                        cookies.addAll(originalResponse.headers("Set-Cookie"))
                    }
                }
            }

            return@Interceptor originalResponse
        }
    }

    fun provideHTTPLoggingInterceptor(): Interceptor =
        HttpLoggingInterceptor().apply {
            level = (
                if (Config.FeatureToggles.NETWORK_LOGGING)
                    HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            )
        }

    /**
     * Built again on each read, so it picks up the device locale as it is at that moment.
     */
    val MOBILE_USER_AGENT: String
        get() = "mobile 3.10.11 Android " + Config.Build.OS_VERSION + "; " + Locale.getDefault().language + "; " + Config.Build.MANUFACTURER
}
