/*
 * Converts FortressGenerateOtpRequestBody to and from a JSON object with two required string keys,
 * identityType and identity. fromJson reads the keys in any order into nullable locals, skips
 * unknown keys and checks that both were present only after endObject. toJson always writes
 * identityType first and then identity, both through a single string adapter.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FortressGenerateOtpRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<FortressGenerateOtpRequestBody>() {
    /**
     * Reordering this list means reordering the when branches too, because selectName returns the
     * position of the matched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identityType", "identity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "identityType"
    )

    override fun fromJson(reader: JsonReader): FortressGenerateOtpRequestBody {
        var identityType: String? = null
        var identity: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"identity":"x","identityType":"email","v":1} sets identity through
                // branch 1 and identityType through branch 0, and skips v. An explicit null fails
                // here.
                0 -> identityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "identityType",
                    "identityType", reader
                )
                1 -> identity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "identity",
                    "identity", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key never appeared, its local is still null, and missingProperty reports it by both
        // its Kotlin name and its JSON name.
        return FortressGenerateOtpRequestBody(
            identityType =
            identityType ?: throw Util.missingProperty(
                "identityType", "identityType",
                reader
            ),
            identity = identity ?: throw Util.missingProperty("identity", "identity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressGenerateOtpRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identityType")
        stringAdapter.toJson(writer, value.identityType)
        writer.name("identity")
        stringAdapter.toJson(writer, value.identity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FortressGenerateOtpRequestBody)"
}
