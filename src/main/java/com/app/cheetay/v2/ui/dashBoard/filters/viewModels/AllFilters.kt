/*
 * Immutable snapshot of every filter choice. A deliveryTime of (-1, -1) or a maxDeliveryDistance
 * of -1 means unset.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

data class AllFilters(
    val deliveryType: String = "",
    val deliveryScheduleTime:Long = 0,
    val isXoomSelected: Boolean = false,
    val rating: Int = 0,
    val menuPrice: Int = 0,
    val deliveryFee: Int = 0,
    val deliveryTime: Pair<Int,Int> = Pair(-1,-1),
    val maxDeliveryDistance : Float = -1f)
