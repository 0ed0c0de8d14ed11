package com.dravelin.standins

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the servers the remote config files come from (CDN, images, prompts, string feeds):
 * it serves the files put on this machine. PUT /{path} stores a file, GET /{path} returns it, else
 * the default file beside this class (resources cdn/{path}: home's banners, trending and avatar
 * rails, the avatar packs and categories, the AI filter and background presets), or 404.
 */
class ConfigCdnServer : StandInServer() {
    private val files = ConcurrentHashMap<String, ByteArray>()

    override fun handle(call: Call) {
        when (call.method) {
            "PUT" -> {
                files[call.path] = call.body
                call.respond(201, null)
            }
            "GET" -> (files[call.path] ?: javaClass.getResourceAsStream("cdn" + call.path)?.use { it.readBytes() })
                ?.let { call.respond(200, it, "application/json") } ?: call.respond(404, null)
            else -> call.respond(405, null)
        }
    }
}
