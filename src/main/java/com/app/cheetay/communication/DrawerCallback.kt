/*
 * Single callback that asks its implementer to toggle the drawer layout.
 */
package com.app.cheetay.communication

interface DrawerCallback {
    fun toggleDrawerLayout()
}
