/*
 * Base for requests whose query parameters a subclass builds, with address details read from a
 * UserRepository.
 */
package com.app.cheetay.data.network

import com.app.cheetay.data.repositories.UserRepository

abstract class PagedNetworkRequest(
    val userRepository: UserRepository = UserRepository.getInstance()
) : NetworkRequest() {
    /**
     * isPaginated defaults to true, so a plain call includes paging parameters.
     */
    abstract fun getRequestMap(isPaginated: Boolean = true): HashMap<String, Any>

    fun getAddressDetailMap(): Map<String, Any> {
        return userRepository.getAddressDetailMap()
    }
}
