/*
 * Converts RefreshTokenRequest to and from a JSON object with the string members ltid and
 * refreshToken. fromJson walks the object once, fills the two locals by name index and skips other
 * members, then requires both values to be present. toJson writes them back in the order ltid,
 * refreshToken. A single String adapter from the supplied Moshi instance reads and writes both
 * values.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshTokenRequest>() {
    /**
     * selectName returns 0 for ltid and 1 for refreshToken, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ltid", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ltid")

    override fun fromJson(reader: JsonReader): RefreshTokenRequest {
        var ltid: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ltid = stringAdapter.fromJson(reader)
                    // Explicit nulls fail immediately; e.g. {"ltid": null, "refreshToken": "x"}
                    // throws at ltid before refreshToken is read.
                    if (ltid == null) {
                        throw Util.unexpectedNull("ltid", "ltid", reader)
                    }
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject: {"refreshToken": "x"} passes the loop but fails
        // here, naming ltid.
        if (ltid == null) {
            throw Util.missingProperty("ltid", "ltid", reader)
        }
        if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader)
        }
        return RefreshTokenRequest(
            ltid = ltid,
            refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
        // Nullable only to match the JsonAdapter signature; a null value is an error here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ltid")
        stringAdapter.toJson(writer, value_.ltid)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenRequest)"
}
