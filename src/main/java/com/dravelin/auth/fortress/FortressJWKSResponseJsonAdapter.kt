/*
 * Converts a JSON object holding a single keys array to FortressJWKSResponse and back, handing
 * each array element to the adapter Moshi supplies for FortressJWKS. Other members are skipped,
 * and a missing or null keys array is rejected.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FortressJWKSResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FortressJWKSResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keys")

    /**
     * Built from a parameterized List<FortressJWKS> type, so Moshi returns a list adapter that
     * reads and writes each element through the FortressJWKS adapter.
     */
    private val listAdapter: JsonAdapter<List<FortressJWKS>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FortressJWKS::class.java), emptySet(), "keys")

    override fun fromJson(reader: JsonReader): FortressJWKSResponse {
        var keys: List<FortressJWKS>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array [] is accepted and yields an empty list; only a JSON null for
                    // keys fails here.
                    keys = listAdapter.fromJson(reader)
                    if (keys == null) {
                        throw Util.unexpectedNull("keys", "keys", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (keys == null) {
            throw Util.missingProperty("keys", "keys", reader)
        }
        return FortressJWKSResponse(
                keys = keys
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressJWKSResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keys")
        listAdapter.toJson(writer, value.keys)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("FortressJWKSResponse").append(')') }
}
