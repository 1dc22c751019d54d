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
     * Equality compares only id, so items with the same id are equal whatever their type, title,
     * partners or banners.
     */
    override fun equals(other: Any?): Boolean {
        return other is DashboardItem && this.id == other.id
    }

    // Excludes prescriptions, banners and tileType
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        // A null item or activeOrder contributes 0 to the hash.
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (activeOrder?.hashCode() ?: 0)
        result = 31 * result + items.hashCode()
        result = 31 * result + id
        return result
    }
}
