/*
 * Holds the wallet customer and authentication token parsed by Gson, and is Parcelable so it can
 * be passed between screens. The customer's phone number and PIN are var so they can be set after
 * parsing. writeToParcel writes the four customer strings, then the token. createFromParcel reads
 * five strings in that same order, and any of them may be null.
 */
package com.app.cheetay.v2.models.simsim

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The wallet's answer to a token request. The screen sets customer.oneTimePassword to the PIN the
 * user enters before handing this on.
 */
class SimSimTokenInfo(
    @SerializedName("customer")
    val customer: Customer = Customer(),
    @SerializedName("authentication_token")
    val authenticationToken: String? = null
) : Parcelable {

    class Customer(
        @SerializedName("phone_number")
        var phoneNumber: String? = null,
        @SerializedName("one_time_password")
        var oneTimePassword: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null
    )

    override fun describeContents() = 0

    /**
     * Keep this write order in step with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customer.phoneNumber)
        parcel.writeString(customer.oneTimePassword)
        parcel.writeString(customer.id)
        parcel.writeString(customer.name)
        parcel.writeString(authenticationToken)
    }

    companion object CREATOR : Parcelable.Creator<SimSimTokenInfo> {
        /**
         * Kotlin evaluates arguments left to right, so the four inner reads fill phoneNumber,
         * oneTimePassword, id and name in written order, and the fifth read is the token.
         */
        override fun createFromParcel(parcel: Parcel) = SimSimTokenInfo(
            Customer(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SimSimTokenInfo?> = arrayOfNulls(size)
    }
}
