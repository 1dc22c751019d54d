/*
 * Holds a category's name, id and slug, mapped by Gson and passed between Android components as a
 * Parcelable. The nullable backing fields are exposed through getters, and id falls back to 0 when
 * absent.
 */
package com.app.cheetay.v2.models.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryFacet(
    @SerializedName("name") val name: String = "",
    @SerializedName("id") private val _id: Int? = null,
    @SerializedName("slug") private val _tiles: String? = null
) : Parcelable {
    val tiles : String?
        get() = _tiles
    val id : Int
        get() = _id ?: 0
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Presence flag precedes the id so that a null id can be restored
        if (_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(_id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(_tiles)
    }

    companion object CREATOR : Parcelable.Creator<CategoryFacet> {
        /**
         * Must read fields in exactly the order writeToParcel writes them: name, flag, optional
         * id, slug. A flag of 0 skips the id read, so a null id comes back as null rather than 0.
         */
        override fun createFromParcel(parcel: Parcel): CategoryFacet {
            return CategoryFacet(
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryFacet?> {
            return arrayOfNulls(size)
        }
    }
}
