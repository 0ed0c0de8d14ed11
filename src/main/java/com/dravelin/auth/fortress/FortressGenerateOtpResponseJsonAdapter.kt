/*
 * Maps FortressGenerateOtpResponse, which takes no constructor arguments, to and from JSON. The
 * name list is empty, so no key has a branch of its own. fromJson keeps no values: each key goes
 * to the -1 case or the no-op case, and a new response is returned once the object has been read.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FortressGenerateOtpResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FortressGenerateOtpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): FortressGenerateOtpResponse {
        reader.b()
        while (reader.h()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.g0()
                    reader.p0()
                }
                else -> Unit
            }
        }
        reader.d()
        return FortressGenerateOtpResponse()
    }

    /**
     * Even a non-null value writes no fields between the two writer calls.
     */
    override fun toJson(writer: JsonWriter, value: FortressGenerateOtpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("FortressGenerateOtpResponse").append(')')
    }
}
