/*
 * Holds a phone number that Gson maps to phone_number, and implements Parcelable so it can travel
 * in an Intent or Bundle.
 */
package com.app.cheetay.v2.models.jazzCash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JazzCashRequestInfo (
    @SerializedName("phone_number")
    var phoneNumber: String  = ""
) : Parcelable {
    /**
     * Rebuilds from the one string that writeToParcel writes; a null read becomes an empty string,
     * matching the default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:""
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JazzCashRequestInfo> {
        override fun createFromParcel(parcel: Parcel): JazzCashRequestInfo {
            return JazzCashRequestInfo(parcel)
        }

        override fun newArray(size: Int): Array<JazzCashRequestInfo?> {
            return arrayOfNulls(size)
        }
    }

}
