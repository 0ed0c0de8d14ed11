package com.dravelin.standins

import com.google.gson.JsonObject

/**
 * Stand-in for Braze's SDK endpoint: it accepts the batches of user data and events the Braze SDK
 * posts and answers each with an empty result (nothing new to deliver to this device).
 */
class BrazeServer : StandInServer() {
    override fun handle(call: Call) {
        if (call.method != "POST") return call.respond(404, null)
        call.respond(200, JsonObject())
    }
}
