/*
 * Holds one tiffin product's data together with mutable selection state (selected flag, quantity,
 * nested sub-products, requirement flags and two LiveData flags), and derives a display image,
 * price and name from those fields.
 */
package com.app.cheetay.v2.models.tiffin

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.app.cheetay.v2.models.restaurant.Image

data class TiffinProduct(
    val description: String = "",
    val id: Int = 0,
    val images: MutableList<Image>? = mutableListOf(),
    val stockrecord: Stockrecord? = Stockrecord(
        0,
        "", ""
    ),
    val title: String,
    var isSelected : Boolean = false,
    var selectedQuantity : Int = 0,
    var subProducts : ArrayList<TiffinProduct> = arrayListOf(),
    var isRequirementMet : Boolean = false,
    var required : Boolean = false,
    var suggestedOrderTime :  String = "",
    var minQuantity :  Int = 0,
    var orderTime : Long? = 0,
    var instruction :  String = "",
    var url :  String = "",
    var isSaturdayPlan :  Boolean = false,
    var isWeeklyPlanSelected : MutableLiveData<Boolean> = MutableLiveData(),
    var isCustomItemSelected : MutableLiveData<Boolean> = MutableLiveData(),
    var day :  String = ""
) : BaseObservable(){


    // Image with the lowest display order
    val displayImage: String? get() {
        // Null or empty lists return null before the minimum search runs.
        if (images.isNullOrEmpty()) return null

        return images.minByOrNull { it.display_order }?.original
    }

    // Blank or missing prices count as zero
    val price: Float get() {
        val priceString = stockrecord?.price_excl_tax
        // Non-blank text goes to toFloat, so "250" gives 250.0f, while non-numeric text such as
        // "12a" throws NumberFormatException.
        return if (priceString.isNullOrBlank()) 0.0f else priceString.toFloat()
    }

    val productName: String get() {
        // Whitespace-only titles count as blank, so a title of " " falls back to the description.
        return if (title.isNotBlank()) title else description
    }
}
