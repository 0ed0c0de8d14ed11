/*
 * Converts DeltaResponse to and from JSON in the shape of a Moshi-generated adapter. Reading walks
 * the object once and matches each key by index against a fixed options table. Each value goes to
 * a sub-adapter taken from the Moshi instance at construction, and unknown keys are skipped.
 * Writing emits the four keys in a fixed order. All fields are set at construction, so no state
 * carries over between calls.
 */
package com.dravelin.analytics.core.delta

import com.dravelin.analytics.core.delta.DeltaResponse.DetailResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeltaResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeltaResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is request_id, 1 is
     * received_at, 2 is received_by and 3 is details. Any reordering must be matched in the when
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id",
            "received_at", "received_by", "details")

    /**
     * Shared by request_id and received_by; the last argument is the property name that Moshi
     * reports in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    /**
     * Looked up by the primitive long class, because received_at maps to a non-null Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "receivedAt")

    /**
     * Builds the List<DetailResponse> type at runtime, since a generic list type cannot be written
     * as a plain class literal.
     */
    private val detailsAdapter: JsonAdapter<List<DetailResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DetailResponse::class.java),
                    emptySet(), "details")

    override fun fromJson(reader: JsonReader): DeltaResponse {
        // These start as null so that a missing key can be detected after the loop; a key that
        // appears twice keeps its last value.
        var requestId: String? = null
        var receivedAt: Long? = null
        var receivedBy: String? = null
        var details: List<DetailResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once, naming both the
                // property and the JSON key.
                0 -> requestId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "request_id", reader)
                1 -> receivedAt = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("receivedAt", "received_at", reader)
                2 -> receivedBy = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("receivedBy", "received_by", reader)
                3 -> details = detailsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("details", "details", reader)
                -1 -> {
                    // When there is no match the name is still unread, so both the name and its
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws only after the whole object has been read.
        // Checks run in argument order, so a body with only request_id fails on receivedAt.
        return DeltaResponse(
                requestId = requestId ?: throw Util.missingProperty("requestId", "request_id",
                        reader),
                receivedAt = receivedAt ?: throw Util.missingProperty("receivedAt", "received_at",
                        reader),
                receivedBy = receivedBy ?: throw Util.missingProperty("receivedBy", "received_by",
                        reader),
                details = details ?: throw Util.missingProperty("details", "details", reader))
    }

    override fun toJson(writer: JsonWriter, value: DeltaResponse?) {
        // Null values are rejected here; a caller that needs to write null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, each delegated to the same
        // sub-adapter used for reading.
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("received_at")
        longAdapter.toJson(writer, value.receivedAt)
        writer.name("received_by")
        stringAdapter.toJson(writer, value.receivedBy)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    /**
     * Identifies this adapter in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DeltaResponse)"
}
