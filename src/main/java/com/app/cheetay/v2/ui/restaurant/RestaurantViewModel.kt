/*
 * Loads a restaurant's details for the partner details screen and reports progress through
 * loading-state LiveData. start records the slug, clears the basket and then picks one of two
 * loads: overwriteArea, which fetches the restaurant for a given area, or fetchRestaurantDetails,
 * which fetches it by slug alone. On success, both loads store the result in restaurant, copy its
 * partner into the shared partner field, navigate, request the fused group order and post SUCCESS,
 * in that order. overwriteArea navigates only when shouldPerformNavigation is true.
 */
package com.app.cheetay.v2.ui.restaurant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.PreferencesRepository
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.restaurant.Restaurant
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

import kotlinx.coroutines.launch

class RestaurantViewModel(
    viewModelType: PartnerCategory,
    resources: ResourcesRepository,
    private val repository: PartnerRepository = PartnerRepository.getInstance()
) : BasePartnerDetailsViewModel(viewModelType, resources, repository) {


    private val _restaurant = MutableLiveData<Restaurant>()
    val restaurant: LiveData<Restaurant>
        get() = _restaurant

    private val _goToTiffin = MutableLiveData<Boolean>()
    val goToTiffin: LiveData<Boolean>
        get() = _goToTiffin


    /**
     * @param
     * shouldPerformNavigation : true incase you want to immediately navigate to partner details if there is a valid area.
     */
    override fun overwriteArea(
        slug: String,
        areaId: Int,
        shouldPerformNavigation: Boolean,
        shouldInvalidateData: Boolean
    ) {
        // shouldPerformNavigation also picks which LiveData reports progress: screenState when
        // navigating, detailAPIStatus otherwise.
        viewModelScope.launch {
            val data = if (shouldPerformNavigation) screenState else detailAPIStatus
            data.postValue(Constants.LOADING_STATE.LOADING)
            val response = repository.overwriteArea(slug, areaId)
            if (response.success) {
                _restaurant.value = response.data
                // partner is taken from the response before navigation and the group-order request
                // run; it becomes null if the response has no partnerDict.
                partner = _restaurant.value?.partnerDict?.partner
                if (shouldPerformNavigation) {
                    navigateToDetailPage()
                }
                getFusedGroupOrder()
                data.postValue(Constants.LOADING_STATE.SUCCESS)
            } else {
                // A failed request is reported as NO_INTERNET when the session reports no
                // connectivity, and as FAILURE otherwise.
                if (SessionRepository.getInstance().isConnectivityOk) {
                    data.postValue(Constants.LOADING_STATE.FAILURE)
                } else {
                    data.postValue(Constants.LOADING_STATE.NO_INTERNET)
                }
            }
        }
    }

    override fun start(slug: String, shouldOverrideBranch: Boolean) {
        partnerSlug = slug
        // The basket is cleared before any load starts, so no basket from an earlier partner
        // remains while the new one loads.
        _basket.value = null
        checkGroupAndFetchRestaurant(shouldOverrideBranch)
    }

    private fun checkGroupAndFetchRestaurant(shouldOverrideBranch: Boolean = false) {
        val groupOrderAreaId =
            PreferencesRepository.getInstance().getGroupOrderAreaId(partnerSlug)
        // A stored group-order area of null or -1 counts as none. Example: with -1 stored and
        // shouldOverrideBranch false, the plain slug fetch runs; with 12 stored, overwriteArea
        // runs for area 12 and navigates whatever shouldOverrideBranch is.
        if (groupOrderAreaId == null || groupOrderAreaId == -1) {
            if (shouldOverrideBranch) {
                overwriteArea(
                    partnerSlug ?: "",
                    UserRepository.getInstance().areaId,
                    shouldOverrideBranch
                )
            } else {
                fetchRestaurantDetails()
            }
        } else {
            overwriteArea(partnerSlug ?: "", groupOrderAreaId, true)
        }

    }

    private fun fetchRestaurantDetails() {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val slug = partnerSlug ?: return@launch
            val response = repository.getRestaurantDetails(slug)
            if (response.success) {
                _restaurant.value = response.data
                partner = _restaurant.value?.partnerDict?.partner
                navigateToDetailPage()
                getFusedGroupOrder()
                screenState.postValue(Constants.LOADING_STATE.SUCCESS)
            } else {
                // Unlike overwriteArea, a failure here always posts FAILURE, with no connectivity
                // check.
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }
}
