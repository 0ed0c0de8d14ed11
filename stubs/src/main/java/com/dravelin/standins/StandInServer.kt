/*
 * Runs an HTTP/1.1 server on loopback at a free port, with a daemon thread per connection. Each
 * request is parsed into a Call and passed to the subclass's handle, one response is written, and
 * then the connection closes. An exception from handle becomes a 500 JSON error.
 */
package com.dravelin.standins

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.concurrent.thread

/**
 * Stand-in base for the servers the app calls: a small HTTP/1.1 server on this machine (loopback,
 * a free port) that answers each request from
 * what the request carries.
 */
abstract class StandInServer {
    private val socket = ServerSocket().apply { reuseAddress = true }

    val url: String get() = "http://127.0.0.1:${socket.localPort}/"

    fun start() {
        socket.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50)
        thread(isDaemon = true, name = javaClass.simpleName) {
            while (true) {
                val connection = socket.accept()
                thread(isDaemon = true) { serve(connection) }
            }
        }
    }

    private fun serve(connection: Socket) = connection.use {
        val input = BufferedInputStream(it.getInputStream())
        val call = Call(input) { code, contentType, body, headers ->
            val out = it.getOutputStream()
            val date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))
            // The reason phrase is OK for any code below 400 and Error for the rest (404 reads
            // Error, 201 reads OK), rather than the standard phrases.
            out.write(
                ("HTTP/1.1 $code ${if (code < 400) "OK" else "Error"}\r\nDate: $date\r\n" +
                    headers.joinToString("") { (name, value) -> "$name: $value\r\n" } +
                    "Content-Type: $contentType\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray()
            )
            out.write(body)
            out.flush()
        }
        try {
            handle(call)
        } catch (e: Exception) {
            call.respond(500, JsonObject().apply { addProperty("error", e.toString()) })
        }
    }

    protected abstract fun handle(call: Call)

    class Call(input: InputStream, private val writer: (Int, String, ByteArray, List<Pair<String, Any>>) -> Unit) {
        val method: String
        val path: String
        val query: Map<String, String>
        /** Every value of a query parameter that is repeated (a list parameter). */
        val queryValues: Map<String, List<String>>
        private val headers: Map<String, String>
        val body: ByteArray

        init {
            val lines = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
            val (method, target) = lines.first().split(' ')
            this.method = method
            path = target.substringBefore('?')
            val pairs = target.substringAfter('?', "").split('&').filter { it.contains('=') }
                .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            queryValues = pairs.groupBy({ it.first }, { it.second })
            query = pairs.toMap()
            headers = lines.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            // Only Content-Length sizes the body here, so a chunked request body is not read,
            // although HTTP/1.1 servers must accept one.
            body = input.readNBytes(headers["content-length"]?.toInt() ?: 0)
        }

        fun header(name: String): String? = headers[name.lowercase()]

        fun json(): JsonObject = JsonParser.parseString(String(body)).asJsonObject

        /** The parts of a multipart/form-data body, by name. */
        fun parts(): Map<String, Part> {
            val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
                ?.takeIf { it.isNotEmpty() } ?: return emptyMap()
            val text = String(body, Charsets.ISO_8859_1)
            return text.split("--$boundary").mapNotNull { chunk ->
                val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
                val partHeaders = chunk.substring(0, headerEnd)
                val name = Regex("name=\"([^\"]*)\"").find(partHeaders)?.groupValues?.get(1) ?: return@mapNotNull null
                val fileName = Regex("filename=\"([^\"]*)\"").find(partHeaders)?.groupValues?.get(1)
                val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
                name to Part(fileName, content.toByteArray(Charsets.ISO_8859_1))
            }.toMap()
        }

        fun respond(code: Int, json: JsonElement?) {
            respond(code, json?.let { Gson().toJson(it).toByteArray() }, "application/json")
        }

        /** [headers]: extra response headers (a JSON value is sent as its text). */
        fun respond(code: Int, bytes: ByteArray?, contentType: String, vararg headers: Pair<String, Any>) =
            writer(code, contentType, bytes ?: ByteArray(0), headers.toList())

        private fun readLine(input: InputStream): String? {
            val line = ByteArrayOutputStream()
            while (true) {
                val b = input.read()
                if (b == -1) return if (line.size() == 0) null else line.toString()
                if (b == '\n'.code) return line.toString().removeSuffix("\r")
                line.write(b)
            }
        }
    }

    class Part(val fileName: String?, val bytes: ByteArray) {
        val text: String get() = String(bytes)
    }
}
