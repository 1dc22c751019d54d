/*
 * Names the screens the rating flow can move to, plus a skip.
 */
package com.app.cheetay.v2.ui.rating.model

enum class RatingNavigationEvent {
    RATING_FRAGMENT,
    SOP_FRAGMENT,
    SKIP,
}
