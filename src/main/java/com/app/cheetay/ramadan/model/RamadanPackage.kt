/*
 * A Gson-mapped product package that can be passed through a Parcel. It can hold child packages in
 * items, and each child is written and read through the same methods. The Parcel constructor has
 * to read fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.app.cheetay.ramadan.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RamadanPackage(
    val id: Long,
    val name: String,
    @SerializedName("in_stock")
    val inStock: Boolean,
    val image: String,
    @SerializedName("stock_record_id")
    val stockRecordID: Int = 0,
    val price: Long,
    @SerializedName("discounted_price")
    val discountedPrice: Long,
    val items: List<RamadanPackage>? = null,
    @SerializedName("attribute_values")
    val attributeValues: String? = null,
    val itemCount: Long? = null,
    var orderQuantity: Int = 0
) : Parcelable {

    /**
     * Name and image are read with !!, so a null string in the parcel throws here.
     */
    constructor(p : Parcel) : this(
        p.readLong(),
        p.readString()!!,
        p.readInt() != 0,
        p.readString()!!,
        p.readInt(),
        p.readLong(),
        p.readLong(),
        if(p.readInt() == 0) null else p.readInt().let { size ->
            ArrayList<RamadanPackage>(size).apply {
                repeat(size) {
                    add(CREATOR.createFromParcel(p))
                }
            }
        },
        p.readString(),
        if(p.readInt() == 0) null else p.readLong(),
        p.readInt()
    )

    /**
     * For example, id 42 gives "/oscarapi/products/42/".
     */
    fun getProductUrl(): String {
        return "/oscarapi/products/$id/"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(name)
            writeInt(if (inStock) 1 else 0)
            writeString(image)
            writeInt(stockRecordID)
            writeLong(price)
            writeLong(discountedPrice)
            // A flag of 0 or 1 comes first, then the size, then each child. For example, two
            // children write 1, 2, then both packages, and the constructor reads the flag before
            // the size.
            if(items == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(dest, 0)
                }
            }
            writeString(attributeValues)
            // The same flag scheme lets a null itemCount come back as null, not as 0.
            if(itemCount == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(itemCount)
            }
            writeInt(orderQuantity)
        }
    }

    /**
     * Android finds this creator through the CREATOR field, so the companion object keeps that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<RamadanPackage> {
        override fun createFromParcel(p: Parcel): RamadanPackage {
            return RamadanPackage(p)
        }

        override fun newArray(size: Int): Array<RamadanPackage?> {
            return arrayOfNulls(size)
        }
    }

}
