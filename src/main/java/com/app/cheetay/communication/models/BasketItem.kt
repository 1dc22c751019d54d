package com.app.cheetay.communication.models

import java.io.Serializable

/**
 * One partner's lines in Food.restaurants. No field of it is read yet.
 */
class BasketItem : Serializable
