package com.dravelin.standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.apache.avro.Schema
import org.apache.avro.generic.GenericDatumReader
import org.apache.avro.generic.GenericRecord
import org.apache.avro.io.DecoderFactory

/**
 * Stand-in for the Delta analytics gateway. POST /record_batch takes a batch as the app sends it
 * (raw Avro PutBatch, content type avro/binary), checks each record (a UUID event id, a schema id,
 * a payload) and keeps the good ones; the answer lists each record's status by position, 200 when
 * all were taken, 207 when some were not. GET /records lists what was taken, payloads in base 64.
 */
class AnalyticsGatewayServer : StandInServer() {
    private val records = CopyOnWriteArrayList<JsonObject>()

    override fun handle(call: Call) {
        when {
            call.method == "POST" && call.path == "/record_batch" -> recordBatch(call)
            call.method == "GET" && call.path == "/records" -> call.respond(200, JsonArray().apply { records.forEach(::add) })
            else -> call.respond(404, null)
        }
    }

    private fun recordBatch(call: Call) {
        if (call.header("Content-Type")?.startsWith("avro/binary") != true) {
            call.respond(415, JsonObject().apply { addProperty("error", "expected avro/binary") })
            return
        }
        val batch = try {
            GenericDatumReader<GenericRecord>(PUT_BATCH).read(null, DecoderFactory.get().binaryDecoder(call.body, null))
        } catch (e: Exception) {
            call.respond(400, JsonObject().apply { addProperty("error", "unreadable batch: $e") })
            return
        }
        val details = JsonArray()
        @Suppress("UNCHECKED_CAST")
        (batch.get("records") as List<GenericRecord>).forEachIndexed { pos, record ->
            val eventId = record.get("event_id").toString()
            val payload = record.get("event_payload") as java.nio.ByteBuffer
            val error = when {
                runCatching { UUID.fromString(eventId) }.isFailure -> "event_id is not a UUID"
                (record.get("schema_id") as Long) <= 0 -> "unknown schema id"
                !payload.hasRemaining() -> "empty payload"
                else -> null
            }
            if (error == null) {
                records.add(JsonObject().apply {
                    addProperty("batch_id", call.header("Ltx-Dp-Batch-Id"))
                    addProperty("schema_id", record.get("schema_id") as Long)
                    addProperty("event_id", eventId)
                    addProperty("event_timestamp", record.get("event_timestamp") as Long)
                    addProperty("platform", record.get("platform").toString())
                    addProperty("source_identifier", record.get("source_identifier").toString())
                    addProperty("payload", Base64.getEncoder().encodeToString(ByteArray(payload.remaining()).also { payload.get(it) }))
                })
            }
            details.add(JsonObject().apply {
                addProperty("pos", pos)
                addProperty("event_id", eventId)
                addProperty("status", if (error == null) 200 else 400)
                error?.let { addProperty("error", it) }
            })
        }
        val allTaken = details.all { it.asJsonObject.get("status").asInt == 200 }
        call.respond(if (allTaken) 200 else 207, JsonObject().apply {
            addProperty("request_id", UUID.randomUUID().toString())
            addProperty("received_at", System.currentTimeMillis())
            addProperty("received_by", "analytics-gateway-stand-in")
            add("details", details)
        })
    }

    private companion object {
        /** The gateway's wire format: a batch of records, each an encoded event with its ids. */
        val PUT_BATCH: Schema = Schema.Parser().parse(
            """{"type":"record","name":"PutBatch","namespace":"com.dravelin.data.avro","fields":[{"name":"records",
            "type":{"type":"array","items":{"type":"record","name":"PutRecord","fields":[{"name":"schema_id","type":"long"},
            {"name":"event_id","type":"string"},{"name":"event_timestamp","type":"long"},{"name":"platform","type":"string"},
            {"name":"source_identifier","type":"string"},{"name":"event_payload","type":"bytes"}]}}}]}"""
        )
    }
}
