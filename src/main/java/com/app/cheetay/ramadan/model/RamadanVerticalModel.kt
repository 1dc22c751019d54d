/*
 * A named group of packages with a slug and a banner, able to pass through a Parcel. The child
 * packages are written and read through RamadanPackage's own Parcel methods. Read order in the
 * constructor must match the write order.
 */
package com.app.cheetay.ramadan.model

import android.os.Parcel
import android.os.Parcelable

data class RamadanVerticalModel(
    val id: Long,
    val name: String,
    val slug: String,
    val banner: String,
    val list: List<RamadanPackage>
) : Parcelable {

    constructor(p: Parcel) : this(
        p.readLong(),
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readInt().let { size ->
            ArrayList<RamadanPackage>(size).apply {
                // Each child reads its own fields from the same parcel, which moves the parcel
                // position forward.
                repeat(size) {
                    add(RamadanPackage.CREATOR.createFromParcel(p))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(name)
            writeString(slug)
            writeString(banner)
            // There is no null flag, so an empty list writes only 0 and reads back as an empty
            // list.
            writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RamadanVerticalModel> {
        override fun createFromParcel(p: Parcel): RamadanVerticalModel {
            return RamadanVerticalModel(p)
        }

        override fun newArray(size: Int): Array<RamadanVerticalModel?> {
            return arrayOfNulls(size)
        }
    }

}
