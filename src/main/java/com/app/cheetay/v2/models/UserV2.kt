/*
 * Mutable user record whose email and id default to empty and zero.
 */
package com.app.cheetay.v2.models

class UserV2(
    var email: String = "",
    var id: Int = 0
)
