/*
 * Wraps the Ramadan packages network call so callers get a NetworkResponse instead of a raw
 * response. The call runs on the injected dispatcher, which is IO by default. The shared instance
 * uses the default dispatcher and network manager.
 */
package com.app.cheetay.ramadan.repository

import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.extensions.getString
import com.app.cheetay.ramadan.model.RamadanVerticalModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RamadanRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance()
) {

    /**
     * To make it singleton
     */
    companion object {
        val instance: RamadanRepository by lazy { RamadanRepository() }
    }

    suspend fun fetchPackagesData(): NetworkResponse<RamadanVerticalModel> = withContext(dispatcher) {
        networkManager.execute(networkManager.getRamadanPackagesData()).run {
            // The success flag comes from the raw response. The message falls back to the
            // response's getString() extension when the body or its message is null, and data
            // stays null when there is no body.
            NetworkResponse(
                isSuccessful,
                body()?.message ?: getString(),
                body()?.data
            )
        }
    }
}
