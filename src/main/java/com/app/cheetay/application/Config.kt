package com.app.cheetay.application

object Config {

    /**
     * The analytics switches stay off: with them on, the SDKs need live keys and services.
     */
    object FeatureToggles {
        const val ANALYTICS = false
        const val ANALYTICS_LOGGING = false
        const val SCREEN_TRACKING = false
        const val EVENT_LOGGING = true
        const val NETWORK_LOGGING = false
        const val WALLET = true
        const val REFER_FRIENDS = true
        const val REPORT_PROBLEM = true
        const val GROUP_ORDER = true
        const val TIP = true
        const val PHARMA = true
        const val RAMADAN = true
        // The dairy screens were never finished, so the category stays hidden.
        const val DAIRY = false
    }

    object Build {
        val OS_VERSION = android.os.Build.VERSION.RELEASE
        val MANUFACTURER = android.os.Build.MANUFACTURER

        /**
         * The backend's root, with a trailing slash: the system property app.baseUrl when set.
         * Read on each access, so a run or test can point the app at another server.
         */
        val BASE_URL: String
            get() = System.getProperty("app.baseUrl", "https://www.shop.example/")
    }

    /**
     * The backend's card pages, shown in a WebView.
     */
    object Resources {
        fun addNewCard(userId: Long) = "${Build.BASE_URL}stub/payments/add-card/$userId/"

        fun cardPayment3DSecure() = "${Build.BASE_URL}stub/payments/3ds/"
    }
}
