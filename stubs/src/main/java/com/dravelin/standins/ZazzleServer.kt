package com.dravelin.standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * Stand-in for Zazzle's design upload (POST /up/isapi/designall.dll?type=service&action=upload):
 * it keeps the uploaded image and answers its id; an upload that is not an image is refused.
 */
class ZazzleServer : StandInServer() {
    private val designs = ConcurrentHashMap<String, ByteArray>()

    override fun handle(call: Call) {
        if (call.method != "POST" || call.path != "/up/isapi/designall.dll" || call.query["action"] != "upload") {
            return call.respond(404, null)
        }
        val image = call.parts()["image"]?.bytes
        if (image == null || ImageIO.read(image.inputStream()) == null) {
            return call.respond(400, JsonObject().apply { addProperty("error", "no image") })
        }
        val id = UUID.randomUUID().toString().also { designs[it] = image }
        call.respond(200, JsonObject().apply {
            add("children", JsonArray().apply {
                add(JsonObject().apply { add("attributes", JsonObject().apply { addProperty("id", id) }) })
            })
        })
    }
}
