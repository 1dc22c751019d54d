/*
 * Builds and holds a paged list of prescription cards for the tracking screen and carries out
 * dismissals. fetchData creates a SubmittedPrescriptionItemDataFactory that shares loadingState,
 * publishes it, and wraps it in a LivePagedListBuilder, so it must be called before
 * prescriptionItemsPaginatedData is read. dismissPrescription calls the repository inside
 * viewModelScope and then invalidates the current data source so the list reloads.
 */
package com.app.cheetay.v2.ui.prescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.app.cheetay.application.Constants
import com.app.cheetay.data.repositories.PrescriptionsRepository
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView
import com.app.cheetay.v2.models.pharma.ActivePrescription
import com.app.cheetay.v2.ui.data_sources.SubmittedPrescriptionItemDataFactory
import kotlinx.coroutines.launch

class SubmittedPrescriptionViewModel(
    private val prescriptionsRepository: PrescriptionsRepository = PrescriptionsRepository.getInstance()
) : ViewModel() {

    /**
     * Assigned only by fetchData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var prescriptionItemsPaginatedData: LiveData<PagedList<PrescriptionTrackingCardView.DataProvider>>

    private val _prescriptionsDataFactory = MutableLiveData<SubmittedPrescriptionItemDataFactory>()
    val prescriptionsDataFactory: LiveData<SubmittedPrescriptionItemDataFactory> = _prescriptionsDataFactory

    /**
     * Passed into the data factory, so the paging sources and the screen share one loading state.
     */
    val loadingState = MutableLiveData<Constants.LOADING_STATE>()

    fun fetchData() {
        val pagedListConfig = Constants.paginationConfig.build()
        val dataSourceFactory = SubmittedPrescriptionItemDataFactory(loadingState)
        // Published so the fragment can call invalidate on it to reload the list.
        _prescriptionsDataFactory.value = dataSourceFactory
        prescriptionItemsPaginatedData = initializedPagedListBuilder(pagedListConfig, dataSourceFactory).build()
    }

    private fun initializedPagedListBuilder(
        config: PagedList.Config,
        dataSourceFactory: DataSource.Factory<Int, PrescriptionTrackingCardView.DataProvider>
    ): LivePagedListBuilder<Int, PrescriptionTrackingCardView.DataProvider> {

        return LivePagedListBuilder<Int, PrescriptionTrackingCardView.DataProvider>(dataSourceFactory, config)
    }


    fun dismissPrescription(prescription: ActivePrescription) {
        viewModelScope.launch {
            prescriptionsRepository.dismissPrescription(
                prescription
            )
            // Runs after the repository call returns; if no factory or data source exists yet, the
            // null-checked chain skips the reload.
            _prescriptionsDataFactory.value?.prescriptionDataSourceLiveData?.value?.invalidate()
        }
    }

}
