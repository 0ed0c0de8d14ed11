/*
 * Converts FortressGetTokenResponse to and from JSON with four required keys: token, isNew,
 * refreshToken and refreshTokenExpirationS. Three typed adapters are obtained from Moshi once in
 * the constructor and reused: one string adapter for both string fields, plus a boolean adapter
 * and a long adapter. fromJson collects values into nullable locals in whatever order the keys
 * arrive and builds the result only after endObject. toJson writes the keys in a fixed order.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FortressGetTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FortressGetTokenResponse>() {
    /**
     * The index order sets the when branches: token is 0, isNew is 1, refreshToken is 2 and
     * refreshTokenExpirationS is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "isNew",
        "refreshToken",
        "refreshTokenExpirationS"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "jwtToken"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isNew"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "refreshTokenExpirationS"
    )

    override fun fromJson(reader: JsonReader): FortressGetTokenResponse {
        var jwtToken: String? = null
        var isNew: Boolean? = null
        var refreshToken: String? = null
        var refreshTokenExpirationS: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key token fills jwtToken, so error messages name both jwtToken and
                // token.
                0 -> jwtToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jwtToken", "token", reader)
                1 -> isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isNew", "isNew", reader)
                2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken", "refreshToken", reader)
                // A null here fails instead of falling back to 0 or false, even though these
                // fields are Kotlin primitives.
                3 -> refreshTokenExpirationS = longAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("refreshTokenExpirationS", "refreshTokenExpirationS", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"token":"a","isNew":false}, the loop ends with refreshToken still null.
        // Construction then stops at missingProperty for refreshToken, before
        // refreshTokenExpirationS is checked.
        return FortressGetTokenResponse(
            jwtToken = jwtToken ?: throw Util.missingProperty("jwtToken", "token", reader),
            isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                "refreshToken", reader),
            refreshTokenExpirationS = refreshTokenExpirationS ?: throw Util
                .missingProperty("refreshTokenExpirationS", "refreshTokenExpirationS", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressGetTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property jwtToken is written under the key token, which matches what fromJson reads.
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

    override fun toString(): String = "GeneratedJsonAdapter(FortressGetTokenResponse)"
}
