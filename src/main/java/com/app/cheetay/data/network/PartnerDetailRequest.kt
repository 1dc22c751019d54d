/*
 * Builds the query parameters for a paged partner listing. It adds the paging fields first, then
 * the area override, then exactly one of search query, tile type or category. The repository's
 * address details are added last.
 */
package com.app.cheetay.data.network

import com.app.cheetay.data.enums.PartnerCategory

class PartnerDetailRequest(
    var page: Int = 1,
    var areaId: Int = 0,
    var pageSize: Int = 5,
    var overWriteArea: Int = 0,
    var search: String = "",
    var storeId : Int = 0,
    var categoryId: String? = "",
    var storeSlug : String? = "",
    var storeType: PartnerCategory,
    var tileType: String = "",
    var partnerLoaded: Boolean = false
) : PagedNetworkRequest() {
    override fun getRequestMap(isPaginated: Boolean): HashMap<String, Any> {
        // With isPaginated true, page 2 of size 5 starts the map as format=json, page_size=5,
        // page=2; otherwise the map starts empty.
        val paramsMap: HashMap<String, Any> = if (isPaginated) {
            hashMapOf("format" to "json", "page_size" to pageSize, "page" to page)
        } else HashMap<String, Any>()


        // Area parameters are sent only when overWriteArea is exactly 1; otherwise areaId is left
        // out.
        if (overWriteArea == 1) {
            paramsMap["area_id"] = areaId
            paramsMap["area_overwrite"] = overWriteArea
        }
        // A non-blank search takes priority over tileType and categoryId.
        if (search.isNotBlank()) {
            paramsMap["query"] = search
            paramsMap.remove("category_id")
            paramsMap.remove("tile_type")
        } else if (tileType.isNotBlank()) {
            paramsMap["tile_type"] = tileType

        } else {
            // A null categoryId becomes the text "null" here, and the default empty string is sent
            // unchanged.
            paramsMap["category_id"] = categoryId.toString()
        }

        // Added last, so an address key overwrites any entry of the same name set above.
        paramsMap.putAll(getAddressDetailMap())

        return paramsMap
    }


}
