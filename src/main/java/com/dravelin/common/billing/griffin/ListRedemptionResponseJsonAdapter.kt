/*
 * Maps ListRedemptionResponse to and from a JSON object through Moshi. It uses a list adapter and
 * a token adapter fetched from the Moshi instance once, when the adapter is created. fromJson
 * accepts keys in any order, ignores unknown ones, and builds the response after the object
 * closes. toJson emits redemptions and then nextPageToken.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// ktlint-disable
public class ListRedemptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListRedemptionResponse>() {
    /**
     * selectName returns 0 for redemptions and 1 for nextPageToken by position in this list, and
     * -1 for keys not listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("redemptions", "nextPageToken")

    private val redemptionsAdapter: JsonAdapter<List<Redemption>> =
        moshi.adapter<List<Redemption>>(
            Types.newParameterizedType(List::class.java, Redemption::class.java),
            emptySet(),
            "redemptions"
        )

    private val nextPageTokenAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "nextPageToken")

    override fun toString(): String = "GeneratedJsonAdapter(ListRedemptionResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ListRedemptionResponse {
        var redemptions: List<Redemption>? = null
        var nextPageToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for redemptions throws immediately, while an empty array is accepted
                // and yields an empty list.
                0 -> redemptions = redemptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redemptions",
                    "redemptions", reader)
                1 -> nextPageToken = nextPageTokenAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, including any nested objects or arrays, keeps the
                    // reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a redemptions key fails here with missingProperty, and nextPageToken
        // stays null when it is absent.
        return ListRedemptionResponse(
            redemptions = redemptions ?: throw Util.missingProperty("redemptions",
                "redemptions", reader),
            nextPageToken = nextPageToken
        )
    }

    override fun toJson(writer: JsonWriter, value: ListRedemptionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redemptions")
        redemptionsAdapter.toJson(writer, value.redemptions)
        writer.name("nextPageToken")
        nextPageTokenAdapter.toJson(writer, value.nextPageToken)
        writer.endObject()
    }
}
