/*
 * Models a product category with a name, optional image, id and nested CategoryFacet children, and
 * parcels itself by hand. writeToParcel writes fields in this order: name, image, id, child count,
 * then each facet. CREATOR reads them back in exactly that order, so the two must change together.
 * Reading the public child list never yields an empty result.
 */
package com.app.cheetay.v2.models.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductCategory(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("id")
    private val _id: Int = 0,
    @SerializedName("child")
    private val _child: List<CategoryFacet> = emptyList()
) : Parcelable {

    val id: Int get() = _id

    val child: List<CategoryFacet>
        get() {
            // With no children, the category stands in as its own single facet. Name "Snacks" and
            // id 7 give one CategoryFacet("Snacks", 7, null).
            return if (_child.isEmpty()) {
                listOf(CategoryFacet(name, id, null))
            } else {
                _child
            }
        }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            this.writeString(name)
            this.writeString(image)
            this.writeInt(_id)
            // The raw _child count is written first so the reader knows how many facets follow.
            // The fallback facet from child is never parceled.
            this.writeInt(_child.size)
            _child.forEach {
                it.writeToParcel(this,0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductCategory> {
        override fun createFromParcel(parcel: Parcel): ProductCategory {
            val name = parcel.readString()
            val image = parcel.readString()
            val id = parcel.readInt()
            val list = mutableListOf<CategoryFacet>()
            // Reads exactly as many facets as the count written before them.
            repeat(parcel.readInt()) {
                list.add(CategoryFacet.CREATOR.createFromParcel(parcel))
            }
            // The !! turns readString's nullable result into the non-null name; a null name throws
            // here.
            return ProductCategory(
                name!!, image, id, list
            )
        }

        override fun newArray(size: Int): Array<ProductCategory?> {
            return arrayOfNulls(size)
        }
    }
}
