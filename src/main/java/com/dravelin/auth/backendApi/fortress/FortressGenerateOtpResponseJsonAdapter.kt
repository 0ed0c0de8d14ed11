/*
 * Reads and writes FortressGenerateOtpResponse as a JSON object whose content is ignored.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FortressGenerateOtpResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FortressGenerateOtpResponse>() {
    /**
     * With no names in the list, selectName returns -1 for every key, so each key goes to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): FortressGenerateOtpResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any object, including {}, gives a new empty instance, while input that is not an object
        // fails at beginObject.
        return FortressGenerateOtpResponse()
    }

    override fun toJson(writer: JsonWriter, value: FortressGenerateOtpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes {} because the type has no properties.
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FortressGenerateOtpResponse)"
}
