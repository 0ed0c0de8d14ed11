/*
 * Parses a Base64-wrapped JSON string into a ConsumableItem; the JvmName fixes the Java-facing
 * class name of this top-level function.
 */
@file:JvmName("ConsumableItemKt")

package com.dravelin.featureYouniverse.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Base64
import timber.log.Timber

// Decodes this Base64 string and parses the resulting JSON; returns null on failure.
fun String.parseConsumableItem(gson: Gson): ConsumableItem? {
    try {
        // Uses the basic Base64 alphabet, so URL-safe or malformed input throws
        // IllegalArgumentException and ends in null.
        val decodedBytes: ByteArray = Base64.getDecoder().decode(this)
        val jsonString = String(decodedBytes, Charsets.UTF_8)
        return gson.fromJson(jsonString, ConsumableItem::class.java)
    } catch (e: IllegalArgumentException) {
        Timber.tag("ConsumableItem").e(e, "cannot decode:$this")
    } catch (e: JsonSyntaxException) {
        Timber.tag("ConsumableItem").e(e, "cannot parse:$this")
    }
    return null
}
