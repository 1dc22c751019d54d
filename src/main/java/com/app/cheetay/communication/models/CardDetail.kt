/*
 * Gson-mapped saved card with a computed display string built from its type and number.
 */
package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

data class CardDetail(@SerializedName("card_type")
                      var cardType: String? = null,
                      @SerializedName("expiry_date")
                      var expiryDate: String? = null,
                      var number: String? = null,
                      var id: Int = 0,
                      var name: String? = null,
                      var isSelected: Boolean = false) {

    /**
     * Joins cardType then number with no separator, treating null as empty; e.g. "VISA" and "1234"
     * give "VISA1234", while both null or empty give "N/A".
     */
    val detail: String get() {
        var detail: String = ""
        detail += cardType ?: ""
        detail += number ?: ""
        if (detail.isEmpty()) {
            detail = "N/A"
        }
        return detail
    }
}
