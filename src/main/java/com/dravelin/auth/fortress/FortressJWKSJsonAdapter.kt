/*
 * Reads and writes one FortressJWKS as a JSON object with six string members, all of them
 * required. fromJson collects values into nullable locals in whatever order the keys arrive and
 * ignores unknown keys. After the object closes, it rejects any of the six that never appeared.
 * toJson writes all six in the fixed order kid, alg, e, n, kty, use. A single string adapter from
 * the supplied Moshi handles every member.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortressJWKSJsonAdapter(moshi: Moshi) : JsonAdapter<FortressJWKS>() {
    /**
     * Positions 0 to 5 here must match the when branches in fromJson; reordering this list without
     * them would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kid", "alg", "e", "n", "kty",
            "use")

    /**
     * Used for all six members, even though it is requested under the name keyId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "keyId")

    /**
     * There are two failure points. A member present with JSON null throws inside the loop, naming
     * both the property and its JSON key. A member never seen throws after endObject. Example: an
     * object with kid, alg, e, n and kty but no use is read fully and then fails on use.
     */
    override fun fromJson(reader: JsonReader): FortressJWKS {
        var keyId: String? = null
        var cryptoAlgorithm: String? = null
        var keyExponent: String? = null
        var keyModulus: String? = null
        var cryptoAlgorithmFamily: String? = null
        var use: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    keyId = stringAdapter.fromJson(reader)
                    if (keyId == null) {
                        throw Util.unexpectedNull("keyId", "kid", reader)
                    }
                }
                1 -> {
                    cryptoAlgorithm = stringAdapter.fromJson(reader)
                    if (cryptoAlgorithm == null) {
                        throw Util.unexpectedNull("cryptoAlgorithm", "alg", reader)
                    }
                }
                2 -> {
                    keyExponent = stringAdapter.fromJson(reader)
                    if (keyExponent == null) {
                        throw Util.unexpectedNull("keyExponent", "e", reader)
                    }
                }
                3 -> {
                    keyModulus = stringAdapter.fromJson(reader)
                    if (keyModulus == null) {
                        throw Util.unexpectedNull("keyModulus", "n", reader)
                    }
                }
                4 -> {
                    cryptoAlgorithmFamily = stringAdapter.fromJson(reader)
                    if (cryptoAlgorithmFamily == null) {
                        throw Util.unexpectedNull("cryptoAlgorithmFamily", "kty", reader)
                    }
                }
                5 -> {
                    use = stringAdapter.fromJson(reader)
                    if (use == null) {
                        throw Util.unexpectedNull("use", "use", reader)
                    }
                }
            }
        }
        // Presence is checked only after the whole object is read, since any of the six may arrive
        // last.
        reader.endObject()
        if (keyId == null) {
            throw Util.missingProperty("keyId", "kid", reader)
        }
        if (cryptoAlgorithm == null) {
            throw Util.missingProperty("cryptoAlgorithm", "alg", reader)
        }
        if (keyExponent == null) {
            throw Util.missingProperty("keyExponent", "e", reader)
        }
        if (keyModulus == null) {
            throw Util.missingProperty("keyModulus", "n", reader)
        }
        if (cryptoAlgorithmFamily == null) {
            throw Util.missingProperty("cryptoAlgorithmFamily", "kty", reader)
        }
        if (use == null) {
            throw Util.missingProperty("use", "use", reader)
        }
        return FortressJWKS(
                keyId = keyId,
                cryptoAlgorithm = cryptoAlgorithm,
                keyExponent = keyExponent,
                keyModulus = keyModulus,
                cryptoAlgorithmFamily = cryptoAlgorithmFamily,
                use = use
        )
    }

    /**
     * All six values are written without null checks, since the data class properties are
     * non-null.
     */
    override fun toJson(writer: JsonWriter, value: FortressJWKS?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kid")
        stringAdapter.toJson(writer, value.keyId)
        writer.name("alg")
        stringAdapter.toJson(writer, value.cryptoAlgorithm)
        writer.name("e")
        stringAdapter.toJson(writer, value.keyExponent)
        writer.name("n")
        stringAdapter.toJson(writer, value.keyModulus)
        writer.name("kty")
        stringAdapter.toJson(writer, value.cryptoAlgorithmFamily)
        writer.name("use")
        stringAdapter.toJson(writer, value.use)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("FortressJWKS").append(')') }
}
