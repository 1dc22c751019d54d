package com.app.cheetay.v2.ui.order

import androidx.paging.PageKeyedDataSource
import com.app.cheetay.v2.models.reviews.OrderReview

/**
 * A data source that uses the page keys returned in page requests.
 */

abstract class OrderReviewItemDataSource : PageKeyedDataSource<Int, OrderReview>() {

}
