/*
 * Maps FortressGenerateOtpRequestBody to and from a JSON object with the keys identityType and
 * identity, both handled by one shared String delegate. fromJson reads the keys in any order into
 * nullable locals and requires both before constructing the body. toJson writes identityType, then
 * identity.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortressGenerateOtpRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<FortressGenerateOtpRequestBody>() {
    /**
     * Position 0 is identityType and position 1 is identity, matching the when branches below, so
     * change both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identityType", "identity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identityType")

    override fun fromJson(reader: JsonReader): FortressGenerateOtpRequestBody {
        var identityType: String? = null
        var identity: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.g0()
                    reader.p0()
                }
                // Explicit JSON nulls throw here, and a repeated key replaces the earlier value,
                // so two identity entries "a" then "b" yield identity "b".
                0 -> identityType = stringAdapter.fromJson(reader)
                        ?: throw Util.n("identityType", "identityType", reader)
                1 -> identity = stringAdapter.fromJson(reader)
                        ?: throw Util.n("identity", "identity", reader)
                else -> Unit
            }
        }
        reader.d()
        // Both fields are mandatory, and an object lacking either throws instead of producing a
        // body.
        return FortressGenerateOtpRequestBody(
            identityType = identityType ?: throw Util.g("identityType", "identityType", reader),
            identity = identity ?: throw Util.g("identity", "identity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressGenerateOtpRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.k("identityType")
        stringAdapter.toJson(writer, value.identityType)
        writer.k("identity")
        stringAdapter.toJson(writer, value.identity)
        writer.h()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("FortressGenerateOtpRequestBody").append(')')
    }
}
