/*
 * Hosts OrderTrackingFragment in the shared fragment-container layout, putting a new instance into
 * R.id.content in every onCreate. The toolbar home button is routed to onBackPressed, so up
 * navigation behaves like the back key.
 */
package com.app.cheetay.v2.ui.order

import android.os.Bundle
import android.view.MenuItem
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.extensions.replaceFragmentInActivity

class OrderTrackingActivity : AppSupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupViews()
    }

    private fun setupViews() {
        replaceFragmentInActivity(OrderTrackingFragment.newInstance(), R.id.content)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
