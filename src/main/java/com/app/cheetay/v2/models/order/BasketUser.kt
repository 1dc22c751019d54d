/*
 * Groups one user's basket lines under their id and name, as mapped by Gson. products concatenates
 * each line's getProductDetail in list order. An empty basket yields an empty string.
 */
package com.app.cheetay.v2.models.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasketUser(
    @SerializedName("user_id")
    val userId: Long = 0L,
    @SerializedName("user")
    val userName: String = "",
    @SerializedName("lines")
    val basketItems: MutableList<BasketProduct> = mutableListOf()
) : Serializable {
    val products: String
        get() {
            var stringBuilder = StringBuilder()
            basketItems.forEach {
                stringBuilder.append(it.getProductDetail)
            }
            return stringBuilder.toString()
        }
}
