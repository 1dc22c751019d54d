/*
 * Supplies the PartnerRepository singleton through a no-argument function object.
 */
package com.app.cheetay.v2.ui.food

import com.app.cheetay.data.repositories.PartnerRepository

object PartnerRepositoryProvider : () -> PartnerRepository {
    override fun invoke(): PartnerRepository {
        return PartnerRepository.getInstance()
    }
}
