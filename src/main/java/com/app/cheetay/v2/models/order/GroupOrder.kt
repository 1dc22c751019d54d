/*
 * Holds a group order's state read from JSON keys, along with the initiator's name and user id,
 * which isOwner compares against the current session user.
 */
package com.app.cheetay.v2.models.order

import com.app.cheetay.data.repositories.SessionRepository
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GroupOrder(
    @SerializedName("token") var token: String = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("invite_link") var inviteLink: String = "",
    @SerializedName("per_user_amount_limit") var limit: Int = 0,
    @SerializedName("basket") var basket: Basket?,
    // group order initiator info
    @SerializedName("first_name") var firstName: String = "",
    @SerializedName("last_name") var lastName: String = "",
    @SerializedName("user_id") var userId: Long = 0,
    ) : Serializable {

    /**
     * Joins the two names with one space, so an empty first name gives " Smith" and both empty
     * give a lone space.
     */
    fun getInitiator(): String {
        return "$firstName $lastName"
    }

    fun isOwner(): Boolean {
        val user = SessionRepository.getInstance().getUser()
        // With no session user the right side is null, and the non-null userId never equals it, so
        // the result is false.
        return userId == user?.userId
    }
}
