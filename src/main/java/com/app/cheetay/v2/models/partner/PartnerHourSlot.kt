/*
 * Holds a slot's from and to time strings, both nullable and empty by default.
 */
package com.app.cheetay.v2.models.partner

data class PartnerHourSlot(
    val from: String? = "",
    val to: String? = "",
)
