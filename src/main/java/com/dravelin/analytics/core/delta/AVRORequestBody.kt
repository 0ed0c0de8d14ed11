/*
 * Wraps an Avro-encoded batch as an OkHttp request body, tagging its content type with the schema
 * id for the analytics environment.
 */
package com.dravelin.analytics.core.delta

import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.analytics.delta_manager.getEventId
import com.dravelin.analytics.delta_manager.getLegacyEventId
import com.dravelin.data.avro.PutBatch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.nio.ByteBuffer

internal class AVRORequestBody(private val byteBuffer: ByteBuffer,
                               private val environment: DeltaAnalyticsManager.AnalyticsEnvironment)
    : RequestBody() {

    companion object {
        /**
         * Both schema ids are computed once from fresh PutBatch instances; PRODUCTION uses
         * getEventId and every other environment uses the legacy id.
         */
        private val productionSchemaId = PutBatch().getEventId()
        private val testingSchemaId = PutBatch().getLegacyEventId()
    }

    override fun contentLength() = byteBuffer.array().size.toLong()

    override fun contentType(): MediaType? {
        val schemaId = if (environment == DeltaAnalyticsManager.AnalyticsEnvironment.PRODUCTION) {
            productionSchemaId
        } else {
            testingSchemaId
        }
        return "avro/binary; schema_id=$schemaId".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // Writing a duplicate leaves the original buffer's position unchanged, so the body can be
        // written again, for example on a retry.
        sink.write(byteBuffer.duplicate())
    }

}
