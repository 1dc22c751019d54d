/*
 * Single callback that asks its implementer to reload its fragment.
 */
package com.app.cheetay.communication

interface ReloadFragmentCallback {
    fun reloadFragment()
}
