/*
 * Maps FortressEmailLoginRequestBody to and from a JSON object with the keys email,
 * identityProofType and identityProof. One String delegate serves all three fields, so the label
 * email given when it is obtained does not limit it to that key. fromJson gathers the keys into
 * nullable locals in any order and builds the body only after all three are set. toJson writes the
 * three in a fixed order.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortressEmailLoginRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<FortressEmailLoginRequestBody>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson, so reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "identityProofType", "identityProof")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): FortressEmailLoginRequestBody {
        var email: String? = null
        var identityProofType: String? = null
        var identityProof: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.g0()
                    reader.p0()
                }
                // A JSON null for any of the three keys throws at once, and a key that appears
                // twice keeps its last value.
                0 -> email = stringAdapter.fromJson(reader)
                        ?: throw Util.n("email", "email", reader)
                1 -> identityProofType = stringAdapter.fromJson(reader)
                        ?: throw Util.n("identityProofType", "identityProofType", reader)
                2 -> identityProof = stringAdapter.fromJson(reader)
                        ?: throw Util.n("identityProof", "identityProof", reader)
                else -> Unit
            }
        }
        reader.d()
        // A still-null field throws here, checked in argument order, so an object missing a key is
        // rejected rather than filled with a default.
        return FortressEmailLoginRequestBody(
            email = email ?: throw Util.g("email", "email", reader),
            identityProofType = identityProofType ?: throw Util.g("identityProofType",
                    "identityProofType", reader),
            identityProof = identityProof ?: throw Util.g("identityProof", "identityProof", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressEmailLoginRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.k("email")
        stringAdapter.toJson(writer, value.email)
        writer.k("identityProofType")
        stringAdapter.toJson(writer, value.identityProofType)
        writer.k("identityProof")
        stringAdapter.toJson(writer, value.identityProof)
        writer.h()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("FortressEmailLoginRequestBody").append(')')
    }
}
