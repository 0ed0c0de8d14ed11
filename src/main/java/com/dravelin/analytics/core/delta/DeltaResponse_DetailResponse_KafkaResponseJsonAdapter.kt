/*
 * Converts between JSON objects and DeltaResponse.DetailResponse.KafkaResponse, where all six
 * fields are optional and nullable. fromJson stores each value it finds and clears that field's
 * bit in a mask. It uses the plain constructor only when all six keys appeared, and otherwise a
 * cached reflective constructor that fills absent fields with their Kotlin defaults. One nullable
 * Long adapter serves partition, offset, timestamp_type and timestamp.
 */
package com.dravelin.analytics.core.delta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeltaResponse_DetailResponse_KafkaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeltaResponse.DetailResponse.KafkaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topic", "partition", "offset",
            "latency", "timestamp_type", "timestamp")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "topic")

    /**
     * Using the boxed Long type lets an explicit JSON null be kept as null instead of failing the
     * read.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "partition")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latency")

    /**
     * Lazily cached defaults-aware constructor; if several threads race on first use, each may
     * look it up and the last write is kept.
     */
    @Volatile
    private var
            constructorRef:
                    Constructor<com.dravelin.analytics.core.delta.DeltaResponse.DetailResponse.KafkaResponse>?
            =
                    null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("DeltaResponse.DetailResponse.KafkaResponse")
        append(')') }

    override fun fromJson(reader: JsonReader): DeltaResponse.DetailResponse.KafkaResponse {
        // Bits 0x1 to 0x20 stand for topic through timestamp in options order, and a cleared bit
        // means the key appeared even if its value was null.
        var mask0 = -1
        var topic_: String? = null
        var partition_: Long? = null
        var offset_: Long? = null
        var latency_: Double? = null
        var timestampType_: Long? = null
        var timestamp_: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    topic_ = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    partition_ = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    offset_ = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    latency_ = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    timestampType_ = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    timestamp_ = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were read.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeltaResponse.DetailResponse.KafkaResponse(topic = topic_, partition = partition_, offset = offset_, latency = latency_, timestampType = timestampType_, timestamp = timestamp_)
        } else {
            // Example: a body holding only topic and offset leaves mask0 at 0xfffffffa, so
            // partition, latency, timestamp_type and timestamp take their declared defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeltaResponse.DetailResponse.KafkaResponse> =
                    this.constructorRef ?:
                    DeltaResponse.DetailResponse.KafkaResponse::class.java.getDeclaredConstructor(
                    String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                    Double::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Unlike the parent adapter there are no required-field checks, so even an empty JSON
            // object yields an instance.
            return localConstructor.newInstance(
                topic_, partition_,
                offset_, latency_, timestampType_, timestamp_, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeltaResponse.DetailResponse.KafkaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // All six keys are emitted even for null fields, in the same order as the options list.
        writer.beginObject()
        writer.name("topic")
        stringAdapter.toJson(writer, value_.topic)
        writer.name("partition")
        longAdapter.toJson(writer, value_.partition)
        writer.name("offset")
        longAdapter.toJson(writer, value_.offset)
        writer.name("latency")
        doubleAdapter.toJson(writer, value_.latency)
        writer.name("timestamp_type")
        longAdapter.toJson(writer, value_.timestampType)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
