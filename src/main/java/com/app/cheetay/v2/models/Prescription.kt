/*
 * Holds a prescription parsed by Gson, plus upload-progress and selection flags that have no
 * serialized names.
 */
package com.app.cheetay.v2.models

import com.app.cheetay.extensions.setTimeInSeconds
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class Prescription(
    @SerializedName("id")
    var id: Long  = 0L,

    @SerializedName("name")
    var name: String?  = null,

    @SerializedName("image")
    var photoPath: String   = "",

    @SerializedName("created_at")
    var createdTime: Double  = 0.0,

    @SerializedName("instructions")
    var instructions: String  = "",

    var uploadProgress: Int = 0,
    var isUploading: Boolean= false,
    var isUploaded: Boolean = false,
    var isSelected: Boolean= false,
    var isAttachedToBasket: Boolean = false
    ) {

    /**
     * Returns a Calendar set to created_at, read as seconds and truncated to a whole second; a
     * zero createdTime leaves the current time.
     */
    fun getCreatedTimeCalendar() = Calendar.getInstance().apply {
        if(this@Prescription.createdTime != 0.0)
            this.setTimeInSeconds(this@Prescription.createdTime.toLong())
    }
}
