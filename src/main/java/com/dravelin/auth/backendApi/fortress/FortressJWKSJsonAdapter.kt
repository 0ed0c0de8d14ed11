/*
 * Converts one JSON Web Key object to and from FortressJWKS, mapping the short JSON names kid,
 * alg, e, n, kty and use onto the descriptive Kotlin properties. fromJson accepts the six keys in
 * any order and ignores unknown keys. It throws on any explicit null or missing key. toJson always
 * writes all six keys in one fixed order, and both directions share a single String adapter taken
 * from the Moshi instance passed to the constructor.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortressJWKSJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FortressJWKS>() {
    /**
     * The index order here is what selectName returns in fromJson, from 0 for kid up to 5 for use,
     * so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kid", "alg", "e", "n", "kty",
        "use")

    /**
     * One String adapter serves all six fields; the empty set means no qualifier annotations are
     * applied.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "keyId")

    override fun fromJson(reader: JsonReader): FortressJWKS {
        var keyId: String? = null
        var cryptoAlgorithm: String? = null
        var keyExponent: String? = null
        var keyModulus: String? = null
        var cryptoAlgorithmFamily: String? = null
        var use: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keyId = stringAdapter.fromJson(reader)
                    // A JSON null, e.g. {"kid": null}, comes back as null here and fails at once
                    // rather than being treated as an absent key.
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
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, whatever its type.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed, in options order, so with both
        // kid and n absent the error names keyId.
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

    override fun toJson(writer: JsonWriter, value_: FortressJWKS?) {
        // value_ is nullable only to match the JsonAdapter signature; a null reaching here is an
        // error, not a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output order is fixed regardless of how the object was read: kid, alg, e, n, kty, use.
        writer.name("kid")
        stringAdapter.toJson(writer, value_.keyId)
        writer.name("alg")
        stringAdapter.toJson(writer, value_.cryptoAlgorithm)
        writer.name("e")
        stringAdapter.toJson(writer, value_.keyExponent)
        writer.name("n")
        stringAdapter.toJson(writer, value_.keyModulus)
        writer.name("kty")
        stringAdapter.toJson(writer, value_.cryptoAlgorithmFamily)
        writer.name("use")
        stringAdapter.toJson(writer, value_.use)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FortressJWKS)"
}
