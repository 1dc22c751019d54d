/*
 * Builds paging data sources for prescriptions, sharing the loading-state and prescription-list
 * LiveData with each one, and publishes every new source.
 */
package com.app.cheetay.v2.models.pharma

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.app.cheetay.application.Constants
import com.app.cheetay.v2.models.Prescription

import java.util.ArrayList

class PrescriptionDataFactory(
    val loadingState: MutableLiveData<Constants.LOADING_STATE>,
    val prescriptions: MutableLiveData<ArrayList<Prescription>>
) : DataSource.Factory<Int, Prescription>() {

    var prescriptionDataSourceLiveData = MutableLiveData<PrescriptionDataSource>()

    /**
     * Paging may call this again after invalidation; each call posts the fresh source
     * asynchronously, so observers get the latest one.
     */
    override fun create(): DataSource<Int, Prescription> {
        val productDataSource = PrescriptionDataSource(loadingState, prescriptions)
        prescriptionDataSourceLiveData.postValue(productDataSource)
        return productDataSource
    }
}
