/*
 * Reads and writes the wrapper object whose only known member is keys, a JSON array of key
 * objects. Each array element goes through the List<FortressJWKS> adapter that Moshi resolves at
 * construction, so per-key rules come from that adapter. Unknown members are skipped, and a null
 * or missing keys array throws.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FortressJWKSResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FortressJWKSResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keys")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * List<FortressJWKS> rather than a raw List.
     */
    private val listAdapter: JsonAdapter<List<FortressJWKS>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FortressJWKS::class.java),
        emptySet(), "keys")

    override fun fromJson(reader: JsonReader): FortressJWKSResponse {
        var keys: List<FortressJWKS>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array, {"keys": []}, is accepted and gives an empty list; only null
                    // is rejected.
                    keys = listAdapter.fromJson(reader)
                    if (keys == null) {
                        throw Util.unexpectedNull("keys", "keys", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched names are not consumed by selectName, so both the name and its
                    // value are skipped.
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

    override fun toJson(writer: JsonWriter, value_: FortressJWKSResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keys")
        listAdapter.toJson(writer, value_.keys)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FortressJWKSResponse)"
}
