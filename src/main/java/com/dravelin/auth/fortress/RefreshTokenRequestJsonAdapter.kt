/*
 * Maps RefreshTokenRequest to and from a JSON object with two required string members, ltid and
 * refreshToken, whose JSON names match the property names. Reading accepts the two members in
 * either order and drops unknown ones. Writing always emits ltid first.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenRequest>() {
    /**
     * Index 0 is ltid and index 1 is refreshToken, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ltid", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ltid")

    /**
     * Example: {"refreshToken":"r","ltid":"l"} returns RefreshTokenRequest(ltid = "l",
     * refreshToken = "r"). An ltid of null throws as soon as it is read. {"ltid":"l"} throws after
     * the object ends, because refreshToken never appeared.
     */
    override fun fromJson(reader: JsonReader): RefreshTokenRequest {
        var ltid: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ltid = stringAdapter.fromJson(reader)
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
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

    /**
     * The output reads back through fromJson into an equal value, since both methods use the same
     * member names and the same string adapter.
     */
    override fun toJson(writer: JsonWriter, value: RefreshTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ltid")
        stringAdapter.toJson(writer, value.ltid)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')') }
}
