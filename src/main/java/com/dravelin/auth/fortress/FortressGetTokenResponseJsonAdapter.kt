/*
 * Converts between a token response's JSON object and FortressGetTokenResponse, reading the keys
 * token, isNew, refreshToken and refreshTokenExpirationS into the properties jwtToken, isNew,
 * refreshToken and refreshTokenExpirationS. fromJson holds each value in a nullable local, because
 * the keys can arrive in any order. Once the object closes, it checks that all four were seen and
 * then builds the result. toJson writes the four keys in a fixed order. The options table and the
 * three value adapters are built once in the constructor from the given Moshi and reused on every
 * call.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortressGetTokenResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FortressGetTokenResponse>() {
    /**
     * The index order here drives the when branches in fromJson: selectName returns 0 for "token",
     * 3 for "refreshTokenExpirationS" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "isNew", "refreshToken",
            "refreshTokenExpirationS")

    /**
     * Serves both the token and refreshToken fields, even though it is requested under the name
     * jwtToken.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jwtToken")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isNew")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "refreshTokenExpirationS")

    /**
     * A key that appears twice overwrites its earlier value, so the last one wins. A JSON null for
     * any of the four keys throws at once, while an absent key throws only after endObject.
     * Example: {"token":"a","isNew":false,"refreshToken":"r","refreshTokenExpirationS":3600,"x":1}
     * skips "x" and returns all four values.
     */
    override fun fromJson(reader: JsonReader): FortressGetTokenResponse {
        var jwtToken: String? = null
        var isNew: Boolean? = null
        var refreshToken: String? = null
        var refreshTokenExpirationS: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jwtToken = stringAdapter.fromJson(reader)
                    if (jwtToken == null) {
                        throw Util.unexpectedNull("jwtToken", "token", reader)
                    }
                }
                1 -> {
                    isNew = booleanAdapter.fromJson(reader)
                    if (isNew == null) {
                        throw Util.unexpectedNull("isNew", "isNew", reader)
                    }
                }
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                    }
                }
                3 -> {
                    refreshTokenExpirationS = longAdapter.fromJson(reader)
                    if (refreshTokenExpirationS == null) {
                        throw Util.unexpectedNull("refreshTokenExpirationS",
                                "refreshTokenExpirationS", reader)
                    }
                }
                -1 -> {
                    // Both skips are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested or not, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (jwtToken == null) {
            throw Util.missingProperty("jwtToken", "token", reader)
        }
        if (isNew == null) {
            throw Util.missingProperty("isNew", "isNew", reader)
        }
        if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader)
        }
        if (refreshTokenExpirationS == null) {
            throw Util.missingProperty("refreshTokenExpirationS", "refreshTokenExpirationS",
                    reader)
        }
        return FortressGetTokenResponse(
                jwtToken = jwtToken,
                isNew = isNew,
                refreshToken = refreshToken,
                refreshTokenExpirationS = refreshTokenExpirationS
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressGetTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.jwtToken)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value.isNew)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("refreshTokenExpirationS")
        longAdapter.toJson(writer, value.refreshTokenExpirationS)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("FortressGetTokenResponse").append(')') }
}
