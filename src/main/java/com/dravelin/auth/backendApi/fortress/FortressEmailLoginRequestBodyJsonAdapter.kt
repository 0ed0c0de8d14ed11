/*
 * Reads and writes FortressEmailLoginRequestBody as JSON with three string keys. fromJson scans
 * the object once, keeping the last value seen for each known key and skipping others. A key given
 * as JSON null fails at once, and a key that never appears fails after the object ends. toJson
 * writes the keys in a fixed order: email, identityProofType, identityProof.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class FortressEmailLoginRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FortressEmailLoginRequestBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "identityProofType", "identityProof")

    /**
     * One string adapter is shared by all three fields, since they have the same type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "email"
    )

    override fun fromJson(reader: JsonReader): FortressEmailLoginRequestBody {
        var email: String? = null
        var identityProofType: String? = null
        var identityProof: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 email, 1 identityProofType, 2 identityProof. -1
            // means an unrecognised name, which is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email", "email",
                    reader
                )
                1 -> identityProofType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identityProofType", "identityProofType", reader)
                2 -> identityProof = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identityProof", "identityProof", reader)
            }
        }
        reader.endObject()
        // For example {"email":"a","identityProof":"p"} reaches here with identityProofType still
        // null and throws a missing-property error instead of building the object.
        return FortressEmailLoginRequestBody(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            identityProofType = identityProofType ?: throw Util.missingProperty(
                "identityProofType",
                "identityProofType", reader
            ),
            identityProof = identityProof ?: throw Util.missingProperty("identityProof",
                "identityProof", reader)
        )
    }

    /**
     * Null input throws NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FortressEmailLoginRequestBody?) {
        if (value == null) {
            throw kotlin.NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("identityProofType")
        stringAdapter.toJson(writer, value.identityProofType)
        writer.name("identityProof")
        stringAdapter.toJson(writer, value.identityProof)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "FortressEmailLoginRequestBody" + ")"
    }
}
