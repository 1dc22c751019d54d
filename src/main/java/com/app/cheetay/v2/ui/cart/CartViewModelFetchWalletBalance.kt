/*
 * Suspends the calling coroutine while the wallet repository instance fetches the wallet.
 */
package com.app.cheetay.v2.ui.cart

import com.app.cheetay.data.repositories.WalletRepository

internal suspend fun CartViewModel.fetchWalletBalance() {
    WalletRepository.getInstance().getWallet()
}
