/*
 * Converts FortressAPIError to and from a JSON object with the keys errorCode and error. fromJson
 * reads each key into a nullable local through its own delegate adapter, an Int adapter for the
 * code and a String adapter for the message. It builds the object only after the loop, once both
 * locals are set. toJson writes the same two keys through the same delegates. The options list,
 * the numbered when branches and the key strings in toJson must stay in step.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortressAPIErrorJsonAdapter(moshi: Moshi) : JsonAdapter<FortressAPIError>() {
    /**
     * Position 0 is errorCode and position 1 is error, matching the when branches in fromJson, so
     * reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): FortressAPIError {
        var errorCode: Int? = null
        var error: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.g0()
                    reader.p0()
                }
                // An explicit JSON null for either key throws at once, and a key that appears
                // twice keeps its last value.
                0 -> errorCode = intAdapter.fromJson(reader)
                        ?: throw Util.n("errorCode", "errorCode", reader)
                1 -> error = stringAdapter.fromJson(reader)
                        ?: throw Util.n("error", "error", reader)
                else -> Unit
            }
        }
        reader.d()
        // A field still null after the loop throws here, so a returned error never lacks a code or
        // message, and errorCode is checked before error.
        return FortressAPIError(
            errorCode = errorCode ?: throw Util.g("errorCode", "errorCode", reader),
            error = error ?: throw Util.g("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressAPIError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.k("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.k("error")
        stringAdapter.toJson(writer, value.error)
        writer.h()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FortressAPIError").append(')')
    }
}
