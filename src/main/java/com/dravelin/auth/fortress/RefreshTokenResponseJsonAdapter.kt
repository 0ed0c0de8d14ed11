/*
 * Reads and writes RefreshTokenResponse as a JSON object whose only recognised member is token.
 * Any other members are skipped. A null token fails while its value is read, and an absent one
 * fails once the object has been consumed.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * With a repeated token key the later value replaces the earlier one; for example
     * {"token":"a","token":"b"} yields token = "b".
     */
    override fun fromJson(reader: JsonReader): RefreshTokenResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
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

    /**
     * Emits {"token": ...} with nothing else, so unknown members seen on input are not kept.
     */
    override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')') }
}
