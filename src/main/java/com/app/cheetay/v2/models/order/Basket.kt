/*
 * Maps the basket JSON onto Kotlin fields through Gson's serialized names, and is Serializable
 * like its nested delivery fee. Helper methods turn nullable flags and ids into plain values for
 * callers. Partner, deliveryFee and price have no defaults, so building a Basket by hand requires
 * all three.
 */
package com.app.cheetay.v2.models.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Basket(

    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("is_basket_empty")
    val isBasketEmpty: Boolean = false,

    @SerializedName("tiffin_basket")
    val tiffinBasket: Boolean = false,

    @SerializedName("show_pricing")
    val isPriceVisible: Boolean = true,

    @SerializedName("delivery_time")
    val deliveryTime: Long? = 0,

    @SerializedName("total_quantity")
    val linesQuantity: Int = 0,

    @SerializedName("saved_cart_count")
    val savedCartCount: Int = 0,

    @SerializedName("promised_time")
    val promisedTime: Int = 0,

    @SerializedName("vouchers")
    val vouchers: List<Voucher> = emptyList(),

    @SerializedName("created_at")
    val creationDate: Double = 0.0,

    @SerializedName("users")
    val users: List<BasketUser> = emptyList(),

    @SerializedName("partner")
    val partner: BasketPartner,

    @SerializedName("delivery_fee")
    val deliveryFee: BasketDeliveryFee,

    @SerializedName("price")
    val price: BasketPrice,

    @SerializedName("prescription_preference")
    val prescriptionPreference: String?,

    @SerializedName("submitted_prescription_id")
    val submittedPrescriptionIds: Int = 0,

    @SerializedName("is_prescription_required")
    val isPrescriptionRequired: Boolean? = false,

    @SerializedName("is_cnic_required")
    var isAgeVerificationRequired: Boolean? = false,

    @SerializedName("payment_mode")
    var paymentMode: Int = 2,

    @SerializedName("wallet_deduction")
    var walletDeduction: Float = 0.0f,

    @SerializedName("can_place_partial_order")
    val showWalletOption: Boolean = false,

    @SerializedName("wallet_adjusted_amount")
    var walletAdjustmentAmount: Float = 0.0f
) : Serializable {

    // A null delivery time becomes 0L, so callers always get a non-null Long.
    fun getDeliveryTimeOrZero(): Long {
        return deliveryTime?.let { it }
            ?: 0L
    }

    // Any non-zero submitted prescription id counts as a prescription order, and the default of 0
    // means none was submitted.
    fun isPrescriptionOrder(): Boolean {
        return submittedPrescriptionIds != 0
    }

    // One single-entry map per user, appended one after another
    val usersProducts: String get() {
        // For a user with id 5 this appends "{UserID5=" plus the products' own text and "}".
        // Entries are joined with no separator, and an empty users list yields an empty string.
        val userProduct = StringBuilder()
        users.forEach {
            userProduct.append(hashMapOf("UserID${it.userId}" to it.products))
        }
        return userProduct.toString()
    }

    // A null flag is treated as false.
    fun isAgeVerificationNeeded(): Boolean {
        return isAgeVerificationRequired == true
    }
}
