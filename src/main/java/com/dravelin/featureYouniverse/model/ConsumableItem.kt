/*
 * Gson fills orderId from the JSON key named key, not from orderId.
 */
package com.dravelin.featureYouniverse.model

import com.google.gson.annotations.SerializedName

data class ConsumableItem(
    @SerializedName("key")
    val orderId: String
)
