/*
 * Fetches active items for a partner category and cancels prescriptions through NetworkManager,
 * wrapping each result in a NetworkResponse with a success flag, a message and optional data. The
 * suspend functions run the network work on the injected dispatcher, which is IO by default.
 * getActiveItemsOnWorkerThread exposes the same fetch for callers already off the main thread.
 * getInstance returns a lazily created shared instance.
 */
package com.app.cheetay.data.repositories

import androidx.annotation.WorkerThread
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.pharma.ActivePrescription
import com.app.cheetay.v2.models.response.ActiveItemsResponseData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrescriptionsRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance()
) {

    suspend fun getActiveItems(category: PartnerCategory): NetworkResponse<ActiveItemsResponseData> =
        withContext(dispatcher) {
            getActiveItemsOnWorkerThread(category)
        }

    @WorkerThread
    fun getActiveItemsOnWorkerThread(category: PartnerCategory): NetworkResponse<ActiveItemsResponseData> {
        // The second argument is fixed at 5 for every request.
        val call = networkManager.getActiveItems(category, 5)
        val response = networkManager.execute(call)
        val responseBody = response.body()

        val success = response.isSuccessful
        // Prefers the message from the parsed body and falls back to response.getString() when the
        // body is null or has no message.
        val message = responseBody?.message ?: response.getString()
        val data = responseBody?.data

        // success reflects only response.isSuccessful, and data can still be null when success is
        // true.
        return NetworkResponse(success, message, data)
    }

    suspend fun dismissPrescription(prescription: ActivePrescription): NetworkResponse<Any> =
        withContext(dispatcher) {
            val call = networkManager.cancelPrescription(prescription.id)
            val response = networkManager.execute(call)
            val responseBody = response.body()

            val success = response.isSuccessful
            val message = responseBody?.message ?: response.getString()

            // Carries no data, only the success flag and message.
            NetworkResponse(success, message)
        }

    companion object {

        fun getInstance(): PrescriptionsRepository {
            return sInstance
        }

        /**
         * Created with the default IO dispatcher and NetworkManager.getInstance() on first access;
         * Kotlin's lazy synchronizes by default, so concurrent callers get the same instance.
         */
        private val sInstance by lazy { PrescriptionsRepository() }
    }
}
