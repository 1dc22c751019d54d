/*
 * Creates a SubmittedPrescriptionsDataSource for paging prescription tracking cards, gives each
 * new source the same loadingState LiveData, and publishes the latest source so invalidate can
 * reach it.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.app.cheetay.application.Constants
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView

class SubmittedPrescriptionItemDataFactory(var loadingState: MutableLiveData<Constants.LOADING_STATE>)
    : DataSource.Factory<Int, PrescriptionTrackingCardView.DataProvider>() {

    val prescriptionDataSourceLiveData = MutableLiveData<SubmittedPrescriptionsDataSource>()

    override fun create(): DataSource<Int, PrescriptionTrackingCardView.DataProvider> {
        val prescriptionDataSource = SubmittedPrescriptionsDataSource(loadingState)
        // postValue delivers later, so the value can briefly still hold the previous source.
        prescriptionDataSourceLiveData.postValue(prescriptionDataSource)

        return prescriptionDataSource
    }

    fun invalidate() {
        // Invalidating makes Paging call create for a fresh source; this does nothing before any
        // source has been posted.
        prescriptionDataSourceLiveData.value?.invalidate()
    }
}
