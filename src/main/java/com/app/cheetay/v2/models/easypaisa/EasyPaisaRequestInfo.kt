/*
 * Carries a phone number and email that Gson maps to snake_case JSON keys and that can be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must keep
 * the same field order, phone number first and then email, or the values swap on the way back.
 */
package com.app.cheetay.v2.models.easypaisa

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EasyPaisaRequestInfo(
        @SerializedName("phone_number")
        var phoneNumber: String = "",
        @SerializedName("email")
        val email: String = ""
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them, and turns a null read into an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EasyPaisaRequestInfo> {
        override fun createFromParcel(parcel: Parcel): EasyPaisaRequestInfo {
            return EasyPaisaRequestInfo(parcel)
        }

        override fun newArray(size: Int): Array<EasyPaisaRequestInfo?> {
            return arrayOfNulls(size)
        }
    }

}
