package com.app.cheetay.communication.models

/**
 * The data of the update-delivery-time answer. No field of it is read: the cart is refetched.
 */
class UpdateDeliveryTime
