/*
 * Gson-parsed flags for timeliness, packaging and item quality that travel in a Parcel as three
 * ints, in field order.
 */
package com.app.cheetay.v2.models.reviews

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderRatingFields(
    @SerializedName("timeliness") val timelinesRating: Boolean,
    @SerializedName("packaging") val packagingRating: Boolean,
    @SerializedName("quality_of_item") val qualityRating: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as an int, 1 for true and 0 for false, so (true, false, true)
        // becomes 1, 0, 1.
        parcel.writeInt(if (timelinesRating) 1 else 0)
        parcel.writeInt(if (packagingRating) 1 else 0)
        parcel.writeInt(if (qualityRating) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRatingFields> {
        override fun createFromParcel(parcel: Parcel): OrderRatingFields {
            // Reads the three ints in the order they were written, and any nonzero value becomes
            // true.
            return OrderRatingFields(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderRatingFields?> {
            return arrayOfNulls(size)
        }
    }
}
