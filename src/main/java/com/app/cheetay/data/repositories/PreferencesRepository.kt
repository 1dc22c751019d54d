/*
 * Passes reads and writes of addresses, cities, a group-order token and area id per slug, the
 * selected card and an in-app feedback timestamp to PreferenceUtils and PreferencesManager, all
 * using the context given at construction. init sets the shared instance; because the field is
 * lateinit, calling getInstance before init throws UninitializedPropertyAccessException. Setters
 * that take nullable inputs skip the write when an input is null, so earlier stored values stay.
 */
package com.app.cheetay.data.repositories

import android.content.Context
import com.app.cheetay.communication.models.Address
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.extensions.timeInSeconds
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.utils.PreferencesManager
import com.app.cheetay.v2.models.address.DeliveryArea
import java.util.Calendar

class PreferencesRepository(private val context: Context) {

    companion object {

        private lateinit var instance: PreferencesRepository

        fun init(context: Context) {
            instance = PreferencesRepository(context)
        }

        fun getInstance(): PreferencesRepository {
            return instance
        }

    }

    fun setCurrentAddress(address: Address?) {
        // A null address is ignored rather than clearing the saved one.
        address?.let {
            PreferenceUtils.saveAddress(context, it)
        }
    }

    fun setAddresses(addressesList: List<Address>) {
        PreferenceUtils.saveUserAddresses(context, addressesList)
    }

    fun setCities(citiesList: List<DeliveryArea>) {
        PreferenceUtils.saveCities(context, citiesList)
    }

    fun setGroupOrderToken(groupOrderToken: String?, slug: String?) {
        // Both the token and the slug must be non-null, otherwise nothing is written.
        if (null != groupOrderToken && null != slug) {
            PreferenceUtils.saveGroupOrder(context, groupOrderToken, slug)
        }
    }

    /**
     * With no slug given, the lookup uses an empty slug.
     */
    fun getGroupOrder(slug: String? = ""): String? {
        return PreferenceUtils.getGroupOrder(context, slug)
    }

    fun setGroupOrderAreaId(groupOrderAreaId: Int?, slug: String?) {
        if (null != groupOrderAreaId && null != slug)
            PreferenceUtils.saveGroupOrderAreaId(context, groupOrderAreaId, slug)
    }

    fun getGroupOrderAreaId(slug: String? = ""): Int? {
        return PreferenceUtils.getGroupOrderAreaId(context, slug)
    }

    fun removeGroupOrder(slug: String? = "") {
        // Removes the entry keyed by the slug and the one keyed by the slug plus "_AREA_ID"; a
        // null slug makes the second key "null_AREA_ID", because String?.plus turns null into
        // "null".
        PreferencesManager.remove(context, slug)
        PreferencesManager.remove(context, slug.plus("_AREA_ID"))
    }

    fun removeCurrentCard() {
        PreferencesManager.remove(context, "CARD")
    }

    fun getSelectedCard(): CardDetail {
        return PreferenceUtils.getSelectedCard(context)
    }

    fun setInAppFeedbackTime() {
        val cal = Calendar.getInstance()
        val value = cal.timeInSeconds
        // Stored as a Long under "IN_APP_FEEDBACK_TIME", and resetInAppFeedbackTime removes that
        // key.
        PreferencesManager.persistLong(context, "IN_APP_FEEDBACK_TIME", value)
    }

    fun resetInAppFeedbackTime() {
        PreferencesManager.remove(context, "IN_APP_FEEDBACK_TIME")
    }

    fun getInAppFeedbackTime(): Long {
        // Returns 0L when no time was saved or after a reset, so 0 means no recorded feedback
        // time.
        return PreferencesManager.getLong(
            context,
            "IN_APP_FEEDBACK_TIME", 0L
        )
    }

}
