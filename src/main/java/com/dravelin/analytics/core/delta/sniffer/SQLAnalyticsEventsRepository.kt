/*
 * Turns stored event rows into lists of AnalyticsEvent. Each emission from the DAO's observed
 * events is mapped row by row, and each row's Avro buffer is decoded into a Schemable using the
 * row's production schema id. A row whose payload fails to decode still appears, with a null
 * event, so one bad payload does not drop the whole list.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.content.Context
import com.dravelin.analytics.core.delta.storage.SQLiteEventStorage
import com.dravelin.analytics.delta_events.SchemaRepository
import com.dravelin.analytics.delta_events.Schemable
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import java.nio.ByteBuffer
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SQLAnalyticsEventsRepository(context : Context) : AnalyticsEventsRepository {
    private val storage = SQLiteEventStorage.getInstance(context)

    override fun getAnalyticsEvents(): Flow<List<AnalyticsEvent>> {
        // flowOn affects only the DAO query upstream; the decoding in map runs in whatever context
        // collects the flow.
        return storage.eventDao.observeEvents().flowOn(Dispatchers.IO).map { eventRecords ->
            eventRecords.map {
                var event : Schemable?
                // Events whose payload cannot be decoded are listed without a schema
                try {
                    val byteBuffer = ByteBuffer.wrap(it.avroBuffer)
                    // PRODUCTION rows go through decodeSchemaAlt, and every other environment goes
                    // through decodeSchema.
                    event = when (it.env) {
                        DeltaAnalyticsManager.AnalyticsEnvironment.PRODUCTION -> {
                            SchemaRepository.decodeSchemaAlt(it.productionSchemaId, byteBuffer)
                        }
                        else -> {
                            SchemaRepository.decodeSchema(it.productionSchemaId, byteBuffer)
                        }
                    }
                }catch (ex : Exception){
                    event = null
                }
                // Date(long) reads insertionTimestamp as milliseconds since the epoch; the state
                // is shown through its toString.
                AnalyticsEvent(it.eventId, event, it.state.toString() , Date(it.insertionTimestamp))
            }
        }
    }
}
