/*
 * Gson-mapped checkout result that chooses what to display by partner category: the wallet balance
 * for XOOM when present, otherwise the number.
 */
package com.app.cheetay.communication.models

import com.app.cheetay.data.enums.PartnerCategory
import com.google.gson.annotations.SerializedName

data class Checkout(
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("category")
    val category: String = PartnerCategory.STORE.category,
    @SerializedName("wallet_balance")
    val walletBalance: Float? = null,
    @SerializedName("rating_pop_up")
    val ratingPopup: Boolean? = null
) {

    fun isXoomPresentable(): Boolean {
        return getPartnerCategory() == PartnerCategory.XOOM
                && walletBalance != null
    }

    fun getPresentableValue(): String {
        return when {
            // Uses Float.toString, so a balance of 250 shows as "250.0".
            isXoomPresentable() -> walletBalance.toString()
            else -> number ?: ""
        }
    }

    fun getPartnerCategory(): PartnerCategory {
        // The non-null assertion throws NullPointerException if findByCategory returns null, so
        // isXoomPresentable and getPresentableValue throw in that case too.
        return PartnerCategory.findByCategory(category)!!
    }

}
