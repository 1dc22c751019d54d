/*
 * Lists three cart kinds as constants; their ordinals follow the declared order.
 */
package com.app.cheetay.v2.models

enum class CartType {
  FOOD, TIFFIN, XOOM
}
