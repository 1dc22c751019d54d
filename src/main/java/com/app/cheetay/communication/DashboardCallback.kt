/*
 * Single callback to navigate by partner category; needRating defaults to false.
 */
package com.app.cheetay.communication

import com.app.cheetay.data.enums.PartnerCategory

interface DashboardCallback {
    fun performNavigation(category: PartnerCategory, needRating: Boolean = false)
}
