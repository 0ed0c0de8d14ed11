/*
 * Models a JSON response body as nested Moshi-mapped data classes. The top-level record holds
 * request identity, receipt data and a list of per-item detail entries. Each detail entry can
 * carry an optional nested record of numeric and text fields. The @Json annotations map the
 * snake_case keys to camelCase properties.
 */
package com.dravelin.analytics.core.delta

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * request_id, received_at, received_by and details are non-null and have no defaults, so JSON
 * missing any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class DeltaResponse(
        @Json(name = "request_id")
        val requestId: String,
        @Json(name = "received_at")
        val receivedAt: Long,
        @Json(name = "received_by")
        val receivedBy: String,
        @Json(name = "details")
        val details: List<DetailResponse>
) {
    /**
     * pos, event_id and status are required, while kafka_response and error default to null so
     * that an entry may omit them.
     */
    @JsonClass(generateAdapter = true)
    data class DetailResponse(
            @Json(name = "pos")
            val pos: Long,
            @Json(name = "event_id")
            val eventId: String,
            @Json(name = "status")
            val status: Int,
            @Json(name = "kafka_response")
            val kafkaResponse: KafkaResponse? = null,
            @Json(name = "error")
            val error: String? = null
    ) {
        /**
         * Every field is nullable with a null default, so an empty JSON object parses to an
         * instance whose fields are all null.
         */
        @JsonClass(generateAdapter = true)
        data class KafkaResponse(
                @Json(name = "topic")
                val topic: String? = null,
                @Json(name = "partition")
                val partition: Long? = null,
                @Json(name = "offset")
                val offset: Long? = null,
                @Json(name = "latency")
                val latency: Double? = null,
                @Json(name = "timestamp_type")
                val timestampType: Long? = null,
                @Json(name = "timestamp")
                val timestamp: Long? = null
        )
    }

    companion object {
        /**
         * Built once, with a Moshi instance that has no custom adapters registered, and exposed as
         * a static field for Java callers.
         */
        @JvmField
        val jsonAdapter: JsonAdapter<DeltaResponse> = Moshi.Builder()
            .build().adapter(DeltaResponse::class.java)
    }
}
