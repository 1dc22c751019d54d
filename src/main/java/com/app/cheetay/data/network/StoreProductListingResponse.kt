/*
 * Response whose data is a mutable ArrayList of StoreProductListing items, alongside the success
 * flag and nullable message passed to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.store.StoreProductListing

import java.util.ArrayList

class StoreProductListingResponse  (
    success: Boolean,
    message: String?,
    val data: ArrayList<StoreProductListing>
) : APIResponse(success, message)
