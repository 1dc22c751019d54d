/*
 * Pairs a code and a name, both empty by default, and is Serializable.
 */
package com.app.cheetay.v2.models.order

import java.io.Serializable

data class Voucher(
    var code: String = "",
    var name: String = "",
) : Serializable
