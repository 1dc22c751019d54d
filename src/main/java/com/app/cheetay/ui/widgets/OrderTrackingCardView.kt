/*
 * Builds a white card that inflates its own layout, takes its corner radius and elevation from
 * dimension resources, and exposes the tracking view inside.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.app.cheetay.R
import com.app.cheetay.extensions.getDimen

class OrderTrackingCardView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    val trackingView: OrderTrackingView by lazy { findViewById<OrderTrackingView>(R.id.tracking_view) }

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this card, which lets the lazy lookup above
        // find tracking_view.
        inflater.inflate(R.layout.widget_order_tracking_card, this, true)
        setCardBackgroundColor(Color.WHITE)
        radius = getDimen(R.dimen.order_tracker_corner_radius).toFloat()
        this.cardElevation = getDimen(R.dimen.order_tracker_card_elevation).toFloat()
    }
}
