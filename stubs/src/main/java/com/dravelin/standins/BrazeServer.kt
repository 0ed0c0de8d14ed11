package com.dravelin.standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for Braze's SDK endpoint: it accepts the batches of user data and events the Braze SDK
 * posts and answers each with an empty result (nothing new to deliver to this device). GET /records
 * lists the batches it took.
 */
class BrazeServer : StandInServer() {
    private val records = CopyOnWriteArrayList<JsonObject>()

    override fun handle(call: Call) {
        if (call.method == "GET" && call.path == "/records") return call.respond(200, JsonArray().apply { records.forEach(::add) })
        if (call.method != "POST") return call.respond(404, null)
        runCatching { JsonParser.parseString(String(call.body)).asJsonObject }.getOrNull()?.let(records::add)
        call.respond(200, JsonObject())
    }
}
