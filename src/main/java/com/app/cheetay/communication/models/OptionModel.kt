package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

/**
 * A chosen product option, sent in the add-to-basket body's options list.
 */
class OptionModel(@SerializedName("id") val id: Int)
