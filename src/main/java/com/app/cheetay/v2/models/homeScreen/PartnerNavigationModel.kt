package com.app.cheetay.v2.models.homeScreen

import com.app.cheetay.v2.models.store.StorePartner
import com.google.gson.annotations.SerializedName

/**
 * A store partner's page data; promisedTime is copied onto the partner once it arrives.
 */
class PartnerNavigationModel(
    @SerializedName("partner")
    val partner: StorePartner? = null,
    @SerializedName("promised_time")
    val promisedTime: Int = 0
)
