/*
 * Holds one banner; its field names match the JSON keys directly, without annotations.
 */
package com.app.cheetay.v2.models

data class Banner(
  val id: Int,
  val link_url: String?,
  val mobile_image: String
)
