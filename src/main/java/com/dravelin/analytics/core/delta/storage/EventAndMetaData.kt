/*
 * Rebuilds a stored analytics event from its serialized bytes and keeps the schema id, byte size
 * and environment it was stored with. fromBinary picks the schema decoder by environment and is
 * declared to throw UnknownSchemaException.
 */
package com.dravelin.analytics.core.delta.storage

import com.dravelin.analytics.delta_events.LTBaseEvent
import com.dravelin.analytics.delta_events.Schemable
import com.dravelin.analytics.delta_events.SchemaRepository
import com.dravelin.analytics.delta_events.UnknownSchemaException
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import java.nio.ByteBuffer

data class EventAndMetaData(
    val event: LTBaseEvent,
    val schemaId: Long,
    val avroSizeInBytes: Long,
    val env: DeltaAnalyticsManager.AnalyticsEnvironment,
) {
    companion object {
        @Throws(UnknownSchemaException::class)
        fun fromBinary(
            schemaId: Long,
            env: DeltaAnalyticsManager.AnalyticsEnvironment,
            binary: ByteBuffer,
        ): EventAndMetaData {
            // Production stores the ids of getEventId, which decodeSchemaAlt reads; every other
            // environment stores the legacy ids, which decodeSchema reads.
            val schemable: Schemable = when (env) {
                DeltaAnalyticsManager.AnalyticsEnvironment.PRODUCTION -> {
                    SchemaRepository.decodeSchemaAlt(
                        schemaId,
                        binary
                    )
                }
                else -> {
                    SchemaRepository.decodeSchema(
                        schemaId,
                        binary
                    )
                }
            }
            // The decoded object is cast to LTBaseEvent and fails with ClassCastException if it is
            // anything else. The size is the length of the buffer's whole backing array, not its
            // remaining bytes, and array() throws for a buffer without an accessible array.
            return EventAndMetaData(
                schemable as LTBaseEvent,
                schemaId,
                binary.array().size.toLong(),
                env
            )
        }
    }
}
