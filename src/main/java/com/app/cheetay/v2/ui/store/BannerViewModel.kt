/*
 * Loads promotional banners for the user's current area and opens a banner's deep link when it is
 * tapped. getBanners runs the request on the injected dispatcher and reports progress through
 * bannerAPIState, moving from skeleton loading to SUCCESS or NONE. The banner list is published
 * separately through banners.
 */
package com.app.cheetay.v2.ui.store

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.Banner
import com.app.cheetay.v2.utils.DeepLinksManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The defaults give the shared singletons and the IO dispatcher, and a caller can pass other
 * instances instead.
 */
class BannerViewModel(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val networkManager: NetworkManager = NetworkManager.getInstance(),
    val userRepository: UserRepository = UserRepository.getInstance()
) : ViewModel() {

    private val _bannerAPIState = MutableLiveData<LOADING_STATE>()
    val bannerAPIState: LiveData<LOADING_STATE> = _bannerAPIState
    private val _banners = MutableLiveData<List<Banner>>()
    val banners: LiveData<List<Banner>> get() = _banners

    fun getBanners(bannerType: Int?) {
        viewModelScope.launch(dispatcher) {
            // postValue is used because this block runs off the main thread, where setValue cannot
            // be called.
            _bannerAPIState.postValue(LOADING_STATE.SKELETON_LOADING)
            val response = networkManager.execute(
                networkManager.getBanners(
                    bannerType,
                    userRepository.currentAddress.value?.areaId
                )
            )
            if (response.isSuccessful) {
                _bannerAPIState.postValue(LOADING_STATE.SUCCESS)
                // SUCCESS is posted before the body is checked, so a response without data then
                // drops the state to NONE and leaves the earlier banner list in place.
                response.body()?.data?.let {
                    _banners.postValue(it)
                } ?: _bannerAPIState.postValue(LOADING_STATE.NONE)
            } else
                _bannerAPIState.postValue(LOADING_STATE.NONE)
        }
    }

    fun onBannerClicked(item: Banner, context: Context) {
        DeepLinksManager.apply {
            // A banner with no link_url does nothing when tapped.
            item.link_url?.let {
                val uri = Uri.parse(it)
                parseLink(uri, true)
                handleDeepLink(context)
            }
        }
    }
}
