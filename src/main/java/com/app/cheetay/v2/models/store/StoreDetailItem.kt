/*
 * Holds one row of the store detail list, either a wrapped product item or a category facet.
 */
package com.app.cheetay.v2.models.store

data class StoreDetailItem(
    var item: StoreItem? = null,
    var id: Int = 0,
    var type: Int = StoreDetailFactory.VIEW_TYPE_STORE_PRODUCTS,
    var tiles: String? = null,
    var categoryFacet: CategoryFacet? = null
)
{
    /**
     * Equality and hash use id alone, so rows with the same id match whatever their type or
     * contents.
     */
    override fun equals(other: Any?): Boolean {
        return other is StoreDetailItem && this.id == other.id;
    }

    override fun hashCode(): Int {
        return id
    }
}
