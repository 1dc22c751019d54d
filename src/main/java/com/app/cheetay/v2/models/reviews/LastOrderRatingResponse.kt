/*
 * Groups a vendor name, the order details and the optional rating flags for the latest order, and
 * makes them Parcelable. writeToParcel writes the three values in a fixed order, and CREATOR reads
 * them back in that same order.
 */
package com.app.cheetay.v2.models.reviews

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LastOrderRatingResponse(
    @SerializedName("vendor") val vendorName: String,
    @SerializedName("order") val order: OrderReviewDetails,
    @SerializedName("optional_rating") val ratingFields: OrderRatingFields
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vendorName)
        // The nested objects write straight into this parcel rather than as wrapped parcelables,
        // so CREATOR must call their own creators in exactly this sequence.
        order.writeToParcel(parcel, 0)
        ratingFields.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastOrderRatingResponse> {
        override fun createFromParcel(parcel: Parcel): LastOrderRatingResponse {
            return LastOrderRatingResponse(
                parcel.readString()!!,
                OrderReviewDetails.CREATOR.createFromParcel(parcel),
                OrderRatingFields.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LastOrderRatingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
