/*
 * Converts FortressEmailLogoutRequestBody to and from a JSON object with two required string keys,
 * ltid and refreshToken. fromJson reads the keys in any order into nullable locals and skips keys
 * it does not know. It builds the body only after endObject, so a missing or null key fails
 * instead of giving a half-filled object. toJson writes both keys in a fixed order through the one
 * shared string adapter.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FortressEmailLogoutRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<FortressEmailLogoutRequestBody>() {
    /**
     * The position of each name is the index selectName returns: ltid is 0, refreshToken is 1, and
     * any other name gives -1, so the when branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ltid", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "ltid"
    )

    override fun fromJson(reader: JsonReader): FortressEmailLogoutRequestBody {
        var ltid: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails right here. A repeated key simply overwrites
                // the earlier value, so the last one wins.
                0 -> ltid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ltid",
                    "ltid", reader
                )
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken",
                    "refreshToken", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FortressEmailLogoutRequestBody(
            ltid = ltid ?: throw Util.missingProperty("ltid", "ltid", reader),
            refreshToken =
            refreshToken ?: throw Util.missingProperty(
                "refreshToken",
                "refreshToken", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressEmailLogoutRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ltid")
        stringAdapter.toJson(writer, value.ltid)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FortressEmailLogoutRequestBody)"
}
