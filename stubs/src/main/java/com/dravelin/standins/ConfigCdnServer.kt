package com.dravelin.standins

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the servers the remote config files come from (CDN, images, prompts, string feeds):
 * it serves the files put on this machine. PUT /{path} stores a file, GET /{path} returns it, or
 * 404 for a path nothing was put at.
 */
class ConfigCdnServer : StandInServer() {
    private val files = ConcurrentHashMap<String, ByteArray>()

    override fun handle(call: Call) {
        when (call.method) {
            "PUT" -> {
                files[call.path] = call.body
                call.respond(201, null)
            }
            "GET" -> files[call.path]?.let { call.respond(200, it, "application/json") } ?: call.respond(404, null)
            else -> call.respond(405, null)
        }
    }
}
