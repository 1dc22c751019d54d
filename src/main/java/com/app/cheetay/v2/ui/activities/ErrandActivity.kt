/*
 * Shows the errand layout and, when the user backs out, hands result code -22000 to the calling
 * activity.
 */
package com.app.cheetay.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportActivity

class ErrandActivity : AppSupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_errand)
    }

    override fun getScreenName(): String {
        return "HomepageErrand"
    }

    override fun onBackPressed() {
        // Set before super.onBackPressed() finishes the activity so that the caller receives it.
        setResult(-22000, Intent())
        super.onBackPressed()
    }
}
