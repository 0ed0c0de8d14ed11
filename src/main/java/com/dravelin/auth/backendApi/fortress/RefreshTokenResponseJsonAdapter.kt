/*
 * Maps RefreshTokenResponse to and from a JSON object with one string member, token. Reading skips
 * any other members and throws if token is null or absent. So {"token": "abc", "expires": 5}
 * yields token abc, while {} fails. Writing emits exactly {"token": ...}.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    override fun fromJson(reader: JsonReader): RefreshTokenResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated token key keeps the last value read.
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        return RefreshTokenResponse(
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenResponse?) {
        // Nullable only for the JsonAdapter signature; a null value throws instead of writing JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenResponse)"
}
