package com.dravelin.featureAvatar.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.util.Base64
import timber.log.Timber

data class ConsumableItem(@SerializedName("key")
                          var orderId: String)

/**
 * Decodes a Base64-encoded JSON string into a [ConsumableItem], or returns null if it cannot be decoded or parsed.
 */
fun String.decodeConsumableItem(gson: Gson): ConsumableItem? {
    return try {
        // The basic decoder throws IllegalArgumentException on URL-safe or otherwise invalid
        // characters; caught below.
        val decodedBytes = Base64.getDecoder().decode(this)
        val jason = String(decodedBytes)
        // Gson returns null for empty decoded text, so null can come without an exception.
        return gson.fromJson(jason, ConsumableItem::class.java)
    } catch (e: IllegalArgumentException) {
        Timber.tag("ConsumableItem").e(e, "cannot decode:$this")
        null
    } catch (e: JsonSyntaxException) {
        Timber.tag("ConsumableItem").e(e, "cannot parse:$this")
        null
    }
}
