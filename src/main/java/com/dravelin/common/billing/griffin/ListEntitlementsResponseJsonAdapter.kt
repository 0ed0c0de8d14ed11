/*
 * Converts ListEntitlementsResponse to and from a JSON object with Moshi. It uses a list adapter
 * and a token adapter that it gets once from the Moshi instance at construction. fromJson reads
 * keys in any order into local variables and checks the required list only after the whole object
 * is consumed. toJson writes both properties in a fixed order.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// ktlint-disable
internal class ListEntitlementsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListEntitlementsResponse>() {
    /**
     * Key order fixes the indexes selectName returns: 0 for entitlements, 1 for nextPageToken, and
     * -1 for any key not listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("entitlements", "nextPageToken")

    private val entitlementsAdapter: JsonAdapter<List<Entitlement>> =
        moshi.adapter<List<Entitlement>>(
            Types.newParameterizedType(List::class.java, Entitlement::class.java),
            emptySet(),
            "entitlements"
        )

    private val nextPageTokenAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "nextPageToken")

    override fun toString(): String = "GeneratedJsonAdapter(ListEntitlementsResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ListEntitlementsResponse {
        var entitlements: List<Entitlement>? = null
        var nextPageToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for entitlements fails here, while an absent key is only
                // caught after endObject.
                0 -> entitlements = entitlementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlements",
                    "entitlements", reader)
                1 -> nextPageToken = nextPageTokenAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ListEntitlementsResponse(
            entitlements = entitlements ?: throw Util.missingProperty("entitlements",
                "entitlements", reader),
            nextPageToken = nextPageToken
        )
    }

    override fun toJson(writer: JsonWriter, value: ListEntitlementsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entitlements")
        entitlementsAdapter.toJson(writer, value.entitlements)
        writer.name("nextPageToken")
        // Whether a null token is written as null or dropped along with its name depends on the
        // writer's serializeNulls setting.
        nextPageTokenAdapter.toJson(writer, value.nextPageToken)
        writer.endObject()
    }
}
