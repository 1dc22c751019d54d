package com.app.cheetay.v2.models.restaurant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isChecked is the filter sheet's selection, not part of the partner data.
 */
data class Cuisine(
    @SerializedName("name")
    val name: String = "",
    var isChecked: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Keep this write order in step with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Cuisine> {
        override fun createFromParcel(parcel: Parcel) =
            Cuisine(parcel.readString() ?: "", parcel.readByte() != 0.toByte())

        override fun newArray(size: Int): Array<Cuisine?> = arrayOfNulls(size)
    }
}
