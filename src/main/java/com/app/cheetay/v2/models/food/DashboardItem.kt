/*
 * Bundles one dashboard row: a FoodType plus optional payloads such as partners, prescriptions, an
 * active order or banners, identified by id.
 */
package com.app.cheetay.v2.models.food

import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.v2.models.Banner
import com.app.cheetay.v2.models.pharma.ActivePrescription

data class DashboardItem(
        var type: FoodType,
        val title: String = "",
        var item: BasePartner? = null,
        var items: List<BasePartner> = listOf(),
        val prescriptions: MutableList<ActivePrescription> = arrayListOf(),
        var activeOrder: OrderTracking? = null,
        var banners: List<Banner> = listOf(),
        var id: Int,
        val tileType: String = ""
) {

    /**
     * Equality rests on id alone, so two rows with the same id but different type, title or
     * payloads compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is DashboardItem && this.id == other.id
    }

    // Returns only id, matching equals
    override fun hashCode(): Int {
        return id
    }
}
