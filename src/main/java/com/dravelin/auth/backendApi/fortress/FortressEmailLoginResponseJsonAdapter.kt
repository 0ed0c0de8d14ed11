/*
 * Reads and writes FortressEmailLoginResponse as JSON with a token, a refresh token, a Long
 * expiration and an isNew flag. fromJson walks the object once, sending each known key to the
 * adapter for its type and skipping unknown keys. Values go into nullable locals so that presence
 * can be checked after the object closes. A JSON null for any known key, or any of the four keys
 * absent, throws instead of returning a partial object. toJson always writes all four keys in the
 * same order.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class FortressEmailLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FortressEmailLoginResponse>() {
    /**
     * Index positions in this list are what selectName returns: 0 token, 1 refreshToken, 2
     * refreshTokenExpirationS, 3 isNew.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token", "refreshToken", "refreshTokenExpirationS",
        "isNew"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(), "token"
    )

    /**
     * Looked up for the primitive long type; its result is still checked for null below.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(), "refreshTokenExpirationS"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.java, kotlin.collections.emptySet(),
        "isNew"
    )


    override fun fromJson(reader: JsonReader): FortressEmailLoginResponse {
        var token: String? = null
        var refreshToken: String? = null
        var refreshTokenExpirationS: Long? = null
        var isNew: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token",
                    reader
                )
                1 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                // A numeric value such as 86400 is read as a Long; a JSON null here throws rather
                // than defaulting to zero.
                2 -> refreshTokenExpirationS = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "refreshTokenExpirationS",
                        "refreshTokenExpirationS", reader
                    )
                3 -> isNew = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isNew", "isNew", reader)
            }
        }
        reader.endObject()
        // Construction waits until endObject so a missing key is detected after all keys are seen.
        // For example, an object lacking isNew fails here even if the other three parsed.
        return FortressEmailLoginResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty(
                "refreshToken",
                "refreshToken", reader
            ),
            refreshTokenExpirationS = refreshTokenExpirationS ?: throw Util.missingProperty(
                "refreshTokenExpirationS",
                "refreshTokenExpirationS", reader
            ),
            isNew = isNew ?: throw Util.missingProperty("isNew", "isNew",
                reader)
        )
    }

    /**
     * Null input throws NullPointerException; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: FortressEmailLoginResponse?) {
        if (value == null) {
            throw kotlin.NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("refreshTokenExpirationS")
        longAdapter.toJson(writer, value.refreshTokenExpirationS)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value.isNew)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "FortressEmailLoginResponse" + ")"
    }
}
