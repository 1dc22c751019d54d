/*
 * Fetches category launch flags and stores them under the address's areaId in the repository's
 * launch-category map. It then notifies RxBus and posts a LiveData update. Nothing happens when
 * the body or its data is null.
 */
package com.app.cheetay.data.repositories

import com.app.cheetay.application.RxBus
import com.app.cheetay.communication.models.Address
import com.app.cheetay.extensions.postUpdate
import com.app.cheetay.v2.models.LaunchFlagsResponse

fun UserRepository.updateLaunchAvailability(it: Address) {
    val response = networkManager.execute(
        networkManager.getCategoryLaunchState(
            getCategoryLaunchStateQueryMap()
        )
    )

    if (response.body() != null) {
        val mappedLaunchAvailability = response.body()!!.data
        if (mappedLaunchAvailability != null) {
            val categories =
                _launchCategories.value
            // Overwrites earlier flags for the same areaId. If the map itself is null, the put is
            // skipped but both notifications still fire.
            categories?.put(it.areaId, mappedLaunchAvailability)
            RxBus.onCategoryLaunchChanged()
            _launchCategories.postUpdate()
        }
    }
}
