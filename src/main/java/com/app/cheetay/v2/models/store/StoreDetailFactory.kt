/*
 * Wraps products and category headers as StoreDetailItem rows, giving each row an id and the view
 * type that tells the two kinds apart.
 */
package com.app.cheetay.v2.models.store

/**
 *
 *  Factory for [StoreDetailItem]
 **/
object StoreDetailFactory {

    val VIEW_TYPE_STORE_CATEGORY = 1
    val VIEW_TYPE_STORE_PRODUCTS = 2

    fun getStoreProductItem(product: StoreProduct): StoreDetailItem {
        return StoreDetailItem(item = product, id = product.id)
    }

    fun getStoreProduct(product: Product): StoreDetailItem {
        return StoreDetailItem(item = product, id = product.id)
    }

    fun getStoreCategory(
        product: StoreProductListing,
        cat: CategoryFacet?
    ): StoreDetailItem {
        // A null catId becomes id 0. The new facet takes its name and catId from the listing and
        // its tiles from cat, or null tiles when cat is null.
        return StoreDetailItem(
            id = product.catId ?: 0,
            type = VIEW_TYPE_STORE_CATEGORY,
            categoryFacet = CategoryFacet(
                product.name,
                product.catId,
                cat?.tiles
            )
        )
    }
}
