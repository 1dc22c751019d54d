/*
 * Carries one order's review details, filled by Gson from the JSON names shown and passed between
 * Android components as a Parcelable. The secondary constructor and writeToParcel must handle the
 * fields in the same order and types, and CREATOR rebuilds each instance through that constructor.
 */
package com.app.cheetay.v2.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderReviewDetails(
    @SerializedName("id") val id: Long,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("category") val category: String,
    @SerializedName("number") val number: String,
    @SerializedName("total_incl_tax") val tax: Int,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null string here fails
     * the !! check and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(userId)
        parcel.writeString(category)
        parcel.writeString(number)
        parcel.writeInt(tax)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderReviewDetails> {
        override fun createFromParcel(parcel: Parcel): OrderReviewDetails {
            return OrderReviewDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderReviewDetails?> {
            return arrayOfNulls(size)
        }
    }
}
