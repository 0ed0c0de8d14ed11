/*
 * Converts FortressAPIError to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches keys against options and collects values into nullable locals. It builds the object only
 * after the whole JSON object is read, so both fields must be present and non-null, and an
 * explicit JSON null fails at once.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class FortressAPIErrorJsonAdapter(moshi: Moshi) : JsonAdapter<FortressAPIError>() {
    /**
     * The order of names here fixes the indices matched in fromJson: 0 is errorCode, 1 is error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "error")

    private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(),
        "errorCode"
    )

    private val errorAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(), "error"
    )

    override fun fromJson(reader: JsonReader): FortressAPIError {
        var errorCode: Int? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values. A repeated key overwrites
            // the earlier value, so {"errorCode":1,"errorCode":2,"error":"x"} yields code 2.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> errorCode = errorCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                1 -> error = errorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("error", "error", reader)
            }
        }
        reader.endObject()
        return FortressAPIError(
            errorCode = errorCode ?: throw Util.missingProperty("errorCode",
                "errorCode", reader),
            error = error ?: throw Util.missingProperty("error", "error",
                reader)
        )
    }

    /**
     * A null value is rejected; callers wanting null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FortressAPIError?) {
        if (value == null) {
            throw kotlin.NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("errorCode")
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "FortressAPIError" + ")"
    }
}
