/*
 * Plain value pair of a cuisine id and name, compared by both fields.
 */
package com.app.cheetay.v2.models.order

data class Cuisine(val id: Int, val name: String)
