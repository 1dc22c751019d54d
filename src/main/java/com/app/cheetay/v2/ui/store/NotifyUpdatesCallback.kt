/*
 * Contract for being told which item position has changed.
 */
package com.app.cheetay.v2.ui.store

interface NotifyUpdatesCallback {
    fun notifyMe(position: Int)
}
