/*
 * Converts between JSON objects and DeltaResponse.DetailResponse with Moshi, using a per-type
 * adapter for each field that is fetched from the Moshi instance at construction. Reading matches
 * keys against a fixed options list and records in a bitmask which of the two defaulted fields
 * appeared. It then builds the result through the plain constructor or through a cached reflective
 * constructor that applies Kotlin defaults for absent fields. pos, event_id and status are
 * required and non-null, while kafka_response and error may be null or absent.
 */
package com.dravelin.analytics.core.delta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeltaResponse_DetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeltaResponse.DetailResponse>() {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson match on, so reordering names means renumbering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pos", "event_id", "status",
            "kafka_response", "error")

    private val posAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "pos")

    private val eventIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "eventId")

    private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "status")

    private val kafkaResponseAdapter: JsonAdapter<DeltaResponse.DetailResponse.KafkaResponse?> =
            moshi.adapter(DeltaResponse.DetailResponse.KafkaResponse::class.java, emptySet(),
            "kafkaResponse")

    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "error")

    /**
     * Lazily filled cache of the defaults-aware constructor; concurrent first calls may each look
     * it up, and whichever write lands last is kept.
     */
    @Volatile
    private var
            constructorRef:
                    Constructor<com.dravelin.analytics.core.delta.DeltaResponse.DetailResponse>?
            =
                    null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DeltaResponse.DetailResponse").append(')') }

    override fun fromJson(reader: JsonReader): DeltaResponse.DetailResponse {
        var pos_: Long? = null
        var eventId_: String? = null
        var status_: Int? = null
        var kafkaResponse_: DeltaResponse.DetailResponse.KafkaResponse? = null
        var error_: String? = null
        // All bits start set; clearing 0x8 or 0x10 records that kafka_response or error was
        // present, and each bit still set tells the defaults-aware constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here at once, while a missing key is
                    // only reported after the object has been fully read.
                    pos_ = posAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pos",
                            "pos", reader)
                }
                1 -> {
                    eventId_ = eventIdAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("eventId", "event_id", reader)
                }
                2 -> {
                    status_ = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                3 -> {
                    kafkaResponse_ = kafkaResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    error_ = errorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with exactly bits 0x8 and 0x10 cleared, so both defaulted keys were
        // read and no defaults are needed.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeltaResponse.DetailResponse(pos = pos_ ?: throw Util.missingProperty("pos",
                    "pos", reader),
                    eventId = eventId_ ?: throw Util.missingProperty("eventId", "event_id",
                            reader),
                    status = status_ ?: throw Util.missingProperty("status", "status", reader),
                    kafkaResponse = kafkaResponse_, error = error_)
        } else {
            // Example: if only kafka_response was present, mask0 is 0xfffffff7, and the still-set
            // bit 0x10 makes error take its declared default rather than null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeltaResponse.DetailResponse> =
                    this.constructorRef ?:
                    DeltaResponse.DetailResponse::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    DeltaResponse.DetailResponse.KafkaResponse::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter, and a missing pos, event_id or status
            // throws before any instance is created.
            return localConstructor.newInstance(
                pos_ ?: throw Util.missingProperty("pos", "pos", reader),
                eventId_ ?: throw Util.missingProperty("eventId", "event_id", reader),
                status_ ?: throw Util.missingProperty("status", "status", reader),
                kafkaResponse_, error_, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeltaResponse.DetailResponse?) {
        if (value_ == null) {
            // Null is rejected here, so nullable values need this adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every key name is written each time, in the same order as the options list, and null
        // fields are handed to their adapters as they are.
        writer.beginObject()
        writer.name("pos")
        posAdapter.toJson(writer, value_.pos)
        writer.name("event_id")
        eventIdAdapter.toJson(writer, value_.eventId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("kafka_response")
        kafkaResponseAdapter.toJson(writer, value_.kafkaResponse)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
