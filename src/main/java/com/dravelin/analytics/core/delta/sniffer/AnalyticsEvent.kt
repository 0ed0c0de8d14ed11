package com.dravelin.analytics.core.delta.sniffer

import com.dravelin.analytics.delta_events.Schemable
import org.json.JSONObject
import java.util.Date

/**
 * A user-friendly representation of an event that was sent via the analytics interface.
 *
 * The [details] is a list of key-value pairs representing almost the raw analytics event that was
 * recorded.
 *
 * The [rawEventType] is the fully qualified class name of the raw event, as found inside delta's
 * code.
 */
data class AnalyticsEvent(
    val id: String,
    val rawEvent: Schemable?,
    val state: String,
    val insertionTime: Date
) {
    /**
     * Fully qualified class name, or "Unknown" when there is no raw event.
     */
    val rawEventType: String = rawEvent?.javaClass?.name ?: "Unknown"
    /**
     * Requires toString() to yield a JSON object, or JSONObject throws; a null rawEvent gives an
     * empty list.
     */
    val details = rawEvent?.toString()?.let {
        val jsonObject = JSONObject(it)
        val keys = jsonObject.keys()
        // Nested values become their JSON text, e.g. {"a":1}.
        return@let keys.asSequence().map { key -> key to jsonObject[key].toString() }.toList()
    } ?: emptyList<Pair<String, String>>()
}
