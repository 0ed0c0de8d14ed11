/*
 * Maps FortressEmailLogoutRequestBody to and from a JSON object with the keys ltid and
 * refreshToken. Both fields go through one shared String delegate. fromJson collects them into
 * nullable locals in any key order and builds the body only after the object is read. toJson
 * writes ltid first and refreshToken second.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortressEmailLogoutRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<FortressEmailLogoutRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ltid", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ltid")

    override fun fromJson(reader: JsonReader): FortressEmailLogoutRequestBody {
        var ltid: String? = null
        var refreshToken: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.g0()
                    reader.p0()
                }
                // A JSON null for ltid or refreshToken throws immediately, while other keys fall
                // to the -1 or else branches and set nothing.
                0 -> ltid = stringAdapter.fromJson(reader)
                        ?: throw Util.n("ltid", "ltid", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.n("refreshToken", "refreshToken", reader)
                else -> Unit
            }
        }
        reader.d()
        // A missing ltid is reported before a missing refreshToken, since the arguments are
        // checked in this order.
        return FortressEmailLogoutRequestBody(
            ltid = ltid ?: throw Util.g("ltid", "ltid", reader),
            refreshToken = refreshToken ?: throw Util.g("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressEmailLogoutRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.k("ltid")
        stringAdapter.toJson(writer, value.ltid)
        writer.k("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.h()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("FortressEmailLogoutRequestBody").append(')')
    }
}
