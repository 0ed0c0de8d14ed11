/*
 * Maps FortressEmailLoginResponse to and from a JSON object holding token, refreshToken,
 * refreshTokenExpirationS and isNew. Three delegates are fetched once per adapter: one String
 * adapter shared by both token fields, one Long adapter and one Boolean adapter. fromJson fills a
 * nullable local per key in whatever order the keys arrive. It constructs the response only after
 * the loop, when all four are known. toJson emits the four keys in the order of the options list.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortressEmailLoginResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FortressEmailLoginResponse>() {
    /**
     * Index 3 here is isNew, so adding a key means adding a matching when branch, local and
     * constructor argument.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "refreshToken", "refreshTokenExpirationS", "isNew")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "refreshTokenExpirationS")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNew")

    override fun fromJson(reader: JsonReader): FortressEmailLoginResponse {
        var token: String? = null
        var refreshToken: String? = null
        var refreshTokenExpirationS: Long? = null
        var isNew: Boolean? = null
        reader.b()
        while (reader.h()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.g0()
                    reader.p0()
                }
                0 -> token = stringAdapter.fromJson(reader)
                        ?: throw Util.n("token", "token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.n("refreshToken", "refreshToken", reader)
                // The expiry is read as a Long, and an explicit JSON null throws here instead of
                // defaulting to zero.
                2 -> refreshTokenExpirationS = longAdapter.fromJson(reader)
                        ?: throw Util.n("refreshTokenExpirationS", "refreshTokenExpirationS", reader)
                3 -> isNew = booleanAdapter.fromJson(reader)
                        ?: throw Util.n("isNew", "isNew", reader)
                else -> Unit
            }
        }
        reader.d()
        // All four fields are required, and they are checked in argument order. A body lacking
        // both refreshTokenExpirationS and isNew fails on refreshTokenExpirationS, the first
        // missing one, before any object is built.
        return FortressEmailLoginResponse(
            token = token ?: throw Util.g("token", "token", reader),
            refreshToken = refreshToken ?: throw Util.g("refreshToken", "refreshToken", reader),
            refreshTokenExpirationS = refreshTokenExpirationS ?: throw Util.g("refreshTokenExpirationS", "refreshTokenExpirationS", reader),
            isNew = isNew ?: throw Util.g("isNew", "isNew", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FortressEmailLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.k("token")
        stringAdapter.toJson(writer, value.token)
        writer.k("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.k("refreshTokenExpirationS")
        longAdapter.toJson(writer, value.refreshTokenExpirationS)
        writer.k("isNew")
        booleanAdapter.toJson(writer, value.isNew)
        writer.h()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("FortressEmailLoginResponse").append(')')
    }
}
