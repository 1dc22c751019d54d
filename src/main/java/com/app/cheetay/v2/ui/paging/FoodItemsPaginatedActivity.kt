/*
 * Hosts one paged list screen, chosen from the launching intent's extras, under a toolbar with an
 * up button. onCreate reads the food type, title and tile type, then setupViews shows the
 * prescription tracking fragment for PRESCRIPTION_TRACKING and a PagedFoodItemsFragment for every
 * other type. A RESULT_OK for request code 1 is passed back to the caller and closes this screen.
 */
package com.app.cheetay.v2.ui.paging

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.app.cheetay.R
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.models.food.getTitle
import com.app.cheetay.v2.ui.prescription.SubmittedPrescriptionTrackingFragment

class FoodItemsPaginatedActivity : AppSupportActivity() {

    /**
     * These defaults stay in force for any extra that is missing.
     */
    private var foodType: FoodType = FoodType.ALL_RESTAURANT
    private var title: String = ""
    private var tileType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paged)

        this.intent?.run {
            extras?.run {
                if (containsKey("ITEM"))
                    // The cast throws if the ITEM extra holds anything other than a FoodType.
                    foodType = getSerializable("ITEM") as FoodType
                // The fallback title comes from foodType after ITEM was applied above, and is used
                // only when the TITLE key is absent; a present but null TITLE becomes an empty
                // string.
                title = if (containsKey("TITLE"))
                    getString("TITLE") ?: ""
                else foodType.getTitle()
                tileType = if (containsKey("TYPE"))
                    getString("TYPE") ?: ""
                else ""
            }
        }
        setupViews()
    }

    private fun setupViews() {
        val fragment = if (foodType == FoodType.PRESCRIPTION_TRACKING)
            SubmittedPrescriptionTrackingFragment.getInstance()
        else PagedFoodItemsFragment.getInstance(title, foodType, tileType)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            // The toolbar shows no title, so the fragment receives the title instead.
            setDisplayShowTitleEnabled(false)
        }

        replaceFragmentInActivity(fragment, R.id.content)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The caller receives RESULT_OK with an empty Intent, so any returned data is dropped.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }
}
