package com.dravelin.standins

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Stand-in base for the servers the app calls: a small HTTP server on this machine (loopback, a
 * free port, or the fixed port that the app's resources name) that answers each request from what
 * the request carries. [StandIns] starts them and
 * points the app's base-URL settings at them.
 */
abstract class StandInServer(port: Int = 0) {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() {
        server.createContext("/") { exchange ->
            try {
                handle(Call(exchange))
            } catch (e: Exception) {
                Call(exchange).respond(500, JsonObject().apply { addProperty("error", e.toString()) })
            } finally {
                exchange.close()
            }
        }
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.start()
    }

    protected abstract fun handle(call: Call)

    class Call(private val exchange: HttpExchange) {
        val method: String = exchange.requestMethod
        val path: String = exchange.requestURI.path
        val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
            .filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body: ByteArray by lazy { exchange.requestBody.readBytes() }

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        fun json(): JsonObject = JsonParser.parseString(String(body)).asJsonObject

        /** The parts of a multipart/form-data body, by name. */
        fun parts(): Map<String, Part> {
            val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
                ?.takeIf { it.isNotEmpty() } ?: return emptyMap()
            val text = String(body, Charsets.ISO_8859_1)
            return text.split("--$boundary").mapNotNull { chunk ->
                val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
                val headers = chunk.substring(0, headerEnd)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
                val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
                name to Part(fileName, content.toByteArray(Charsets.ISO_8859_1))
            }.toMap()
        }

        fun respond(code: Int, json: JsonElement?) {
            respond(code, json?.let { Gson().toJson(it).toByteArray() }, "application/json")
        }

        fun respond(code: Int, bytes: ByteArray?, contentType: String) {
            exchange.responseHeaders.add("Content-Type", contentType)
            if (bytes == null || bytes.isEmpty()) {
                exchange.sendResponseHeaders(code, -1)
            } else {
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }

    class Part(val fileName: String?, val bytes: ByteArray) {
        val text: String get() = String(bytes)
    }
}
