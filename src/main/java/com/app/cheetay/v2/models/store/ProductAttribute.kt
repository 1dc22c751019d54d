/*
 * Holds one attribute pair for a Product; either side may be null.
 */
package com.app.cheetay.v2.models.store

data class ProductAttribute(val key: String?, val value: String?)
