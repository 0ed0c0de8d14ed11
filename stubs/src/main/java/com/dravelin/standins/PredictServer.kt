package com.dravelin.standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/**
 * Stand-in for the AI prediction backend ("predict"). Every answer is computed from the images it
 * is sent, with plain image operations in place of the models:
 * - POST v2/api/{feature}/predict-sync (multipart): the first image part comes back transformed
 *   (vanish-image and object-replacement fill the masked area with the colour around it,
 *   bg-removal-v2 answers a zip with the subject mask, segmentation answers the ids of a stored
 *   mask, safety-checker judges the image, outpainting puts it in the place the params give on a
 *   canvas of their size, photo-face-swap puts the source face crop in the target crop's place,
 *   any other feature answers the image re-coloured);
 *   received and produced images are kept and their ids sent in the inputs_ids / outputs_ids
 *   headers. image-create-t2i paints its image from the prompt in the params part (a gradient
 *   between colours taken from the prompt and the style prompt, 512 pixels high, as wide as the
 *   aspect ratio asks), with or without a face image.
 * - GET records lists the feature and params of each predict-sync received.
 * - The asynchronous flow: v2/api/upload-location gives an upload URL, PUT stores the file,
 *   v2/api/{feature}/predict runs the feature on it and answers a status URL, whose answer lists
 *   the result file.
 */
class PredictServer : StandInServer() {
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val jobs = ConcurrentHashMap<String, String>()
    private val records = CopyOnWriteArrayList<JsonObject>()

    override fun handle(call: Call) {
        val path = call.path.trimStart('/')
        val segments = path.split('/')
        when {
            call.method == "POST" && path.startsWith("v2/api/") && path.endsWith("/predict-sync") ->
                predictSync(call, segments[2])
            call.method == "GET" && path == "records" -> call.respond(200, JsonArray().apply { records.forEach(::add) })
            call.method == "POST" && path == "v2/api/upload-location" -> uploadLocation(call)
            call.method == "PUT" && path.startsWith("files/") -> {
                files[segments[1]] = call.body
                call.respond(200, null)
            }
            call.method == "GET" && path.startsWith("files/") ->
                files[segments[1].substringBefore('.')]?.let { call.respond(200, it, "image/png") } ?: call.respond(404, null)
            call.method == "POST" && path.startsWith("v2/api/") && path.endsWith("/predict") -> predict(call, segments[2])
            call.method == "GET" && path.startsWith("status/") -> status(call, segments[1])
            else -> call.respond(404, null)
        }
    }

    private fun predictSync(call: Call, feature: String) {
        val parts = call.parts()
        records.add(JsonObject().apply { addProperty("feature", feature); addProperty("params", parts["params"]?.text) })
        if (feature == "image-create-t2i") return textToImage(call, parts)
        val images = parts.filterValues { it.fileName != null }
        // object-replacement names files uploaded before (image_id, mask_id) instead of sending them.
        fun stored(name: String) = parts[name]?.let { files[String(it.bytes)] }?.let { read(it) }
        val input = images.values.firstOrNull()?.let { read(it.bytes) } ?: stored("image_id")
            ?: return call.respond(422, JsonObject().apply { addProperty("error", "no image") })
        val inputIds = JsonObject().apply { images.forEach { (name, part) -> addProperty(name, store(part.bytes)) } }
        val mask = images.values.drop(1).firstOrNull()?.let { read(it.bytes) } ?: stored("mask_id")
        when (feature) {
            "safety-checker" -> call.respond(200, JsonObject().apply {
                // An image with no variation at all is not a photo to work on.
                addProperty("is_suitable", spread(input) > 0)
            })
            "segmentation" -> {
                val outputs = JsonObject().apply {
                    addProperty("mask", store(png(subjectMask(input))))
                    addProperty("legend", store(legends().toString().toByteArray()))
                }
                call.respond(200, ByteArray(0), "application/octet-stream", "inputs_ids" to inputIds, "outputs_ids" to outputs)
            }
            "bg-removal-v2" -> {
                val zip = ByteArrayOutputStream()
                ZipOutputStream(zip).use {
                    it.putNextEntry(ZipEntry("output_image.png"))
                    it.write(png(subjectMask(input)))
                    it.putNextEntry(ZipEntry("m2f_segments_info.json"))
                    it.write(legends().toString().toByteArray())
                }
                call.respond(200, zip.toByteArray(), "application/zip")
            }
            else -> {
                val params = parts["params"]?.let { JsonParser.parseString(it.text).asJsonObject }
                val output = when {
                    // The source crop (first image) takes the place of the target crop: scaled to its size.
                    feature == "photo-face-swap" && mask != null ->
                        map(mask) { x, y, _ -> input.getRGB(x * input.width / mask.width, y * input.height / mask.height) }
                    mask != null -> fill(input, mask)
                    feature == "outpainting" && params?.has("width") == true -> outpaint(input, params)
                    else -> recolour(input)
                }
                val bytes = png(output)
                val outputs = JsonObject().apply { addProperty("output", store(bytes)) }
                call.respond(200, bytes, "image/png", "inputs_ids" to inputIds, "outputs_ids" to outputs)
            }
        }
    }

    private fun textToImage(call: Call, parts: Map<String, Part>) {
        val params = parts["params"]?.let { JsonParser.parseString(it.text).asJsonObject }
        val prompt = params?.get("prompt")?.asString.orEmpty()
        if (prompt.isBlank()) return call.respond(422, JsonObject().apply { addProperty("error", "empty prompt") })
        val height = 512
        val width = (height * (params?.get("aspect_ratio")?.asFloat ?: 1f)).toInt()
        val top = prompt.hashCode() and 0xFFFFFF
        val bottom = (params?.get("style_prompt")?.takeIf { !it.isJsonNull }?.asString ?: prompt.reversed()).hashCode() and 0xFFFFFF
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) {
            val rgb = listOf(16, 8, 0).fold(0) { acc, shift ->
                val a = top shr shift and 0xFF
                acc or ((a + ((bottom shr shift and 0xFF) - a) * y / (height - 1)) shl shift)
            }
            for (x in 0 until width) image.setRGB(x, y, rgb)
        }
        val bytes = png(image)
        val inputIds = JsonObject().apply { parts.filterValues { it.fileName != null }.forEach { (name, part) -> addProperty(name, store(part.bytes)) } }
        val outputs = JsonObject().apply { addProperty("output_image_0", store(bytes)) }
        call.respond(200, bytes, "image/png", "inputs_ids" to inputIds, "outputs_ids" to outputs)
    }

    private fun uploadLocation(call: Call) {
        val id = UUID.randomUUID().toString()
        call.respond(200, JsonObject().apply {
            addProperty("upload_url", "${url}files/$id")
            addProperty("file_id", id)
        })
    }

    private fun predict(call: Call, feature: String) {
        val fileUrl = call.json().getAsJsonObject("input_ids")?.get("input")?.asString.orEmpty()
        val input = files[fileUrl.substringAfterLast('/')]?.let { read(it) }
            ?: return call.respond(422, JsonObject().apply { addProperty("error", "unknown file $fileUrl") })
        val resultId = store(png(if (feature.contains("super")) scale(input, 2) else recolour(input)))
        val jobId = UUID.randomUUID().toString()
        jobs[jobId] = resultId
        call.respond(200, JsonObject().apply {
            addProperty("status_url", "${url}status/$jobId")
            add("results_location", JsonArray().apply { add("${url}files/$resultId.png") })
        })
    }

    private fun status(call: Call, jobId: String) {
        val resultId = jobs[jobId] ?: return call.respond(404, null)
        call.respond(200, JsonObject().apply {
            addProperty("status-code", "DONE")
            addProperty("progress", 100)
            add("results", JsonArray().apply { add("${url}files/$resultId.png") })
        })
    }

    private fun store(bytes: ByteArray): String = UUID.randomUUID().toString().also { files[it] = bytes }

    private fun read(bytes: ByteArray): BufferedImage? = ImageIO.read(ByteArrayInputStream(bytes))

    private fun png(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

    private fun spread(image: BufferedImage): Int {
        val values = (0 until image.width).flatMap { x -> (0 until image.height).map { y -> image.getRGB(x, y) and 0xFFFFFF } }
        return values.distinct().size - 1
    }

    /** Each colour channel inverted: a visible, checkable "result". */
    private fun recolour(image: BufferedImage) = map(image) { _, _, rgb -> rgb xor 0xFFFFFF }

    /** Pixels under the mask take the mean colour of the pixels outside it. */
    private fun fill(image: BufferedImage, mask: BufferedImage): BufferedImage {
        fun masked(x: Int, y: Int) =
            (mask.getRGB(x * mask.width / image.width, y * mask.height / image.height) and 0xFF) > 127
        var r = 0L; var g = 0L; var b = 0L; var n = 0L
        for (x in 0 until image.width) for (y in 0 until image.height) if (!masked(x, y)) {
            val rgb = image.getRGB(x, y); r += rgb shr 16 and 0xFF; g += rgb shr 8 and 0xFF; b += rgb and 0xFF; n++
        }
        val mean = if (n == 0L) 0 else ((r / n).toInt() shl 16) or ((g / n).toInt() shl 8) or (b / n).toInt()
        return map(image) { x, y, rgb -> if (masked(x, y)) mean else rgb }
    }

    /** The image drawn into the quad of [params] on a canvas of their width and height; the rest in its mean colour. */
    private fun outpaint(image: BufferedImage, params: JsonObject): BufferedImage {
        fun int(key: String) = params.get(key).asInt
        val pixels = (0 until image.width).flatMap { x -> (0 until image.height).map { y -> image.getRGB(x, y) } }
        val mean = listOf(16, 8, 0).fold(0) { rgb, shift -> rgb or (pixels.sumOf { it shr shift and 0xFF } / pixels.size shl shift) }
        return BufferedImage(int("width"), int("height"), BufferedImage.TYPE_INT_ARGB).also { out ->
            val canvas = out.createGraphics()
            canvas.color = java.awt.Color(mean)
            canvas.fillRect(0, 0, out.width, out.height)
            canvas.drawImage(image, int("xTL"), int("yTL"), int("xBR") - int("xTL"), int("yBR") - int("yTL"), null)
            canvas.dispose()
        }
    }

    /**
     * The subject is what differs from the border colour: red holds the composed mask (255 on the
     * subject), green the segment mask (the legend's category id, 1, on the subject).
     */
    private fun subjectMask(image: BufferedImage): BufferedImage {
        val border = image.getRGB(0, 0) and 0xFFFFFF
        return map(image) { _, _, rgb ->
            val d = listOf(16, 8, 0).sumOf { Math.abs((rgb shr it and 0xFF) - (border shr it and 0xFF)) }
            if (d > 60) 0xFF0100 else 0
        }
    }

    private fun scale(image: BufferedImage, factor: Int): BufferedImage =
        BufferedImage(image.width * factor, image.height * factor, BufferedImage.TYPE_INT_RGB).also { out ->
            for (x in 0 until out.width) for (y in 0 until out.height) out.setRGB(x, y, image.getRGB(x / factor, y / factor))
        }

    private fun map(image: BufferedImage, f: (Int, Int, Int) -> Int): BufferedImage =
        BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_ARGB).also { out ->
            for (x in 0 until image.width) for (y in 0 until image.height) {
                out.setRGB(x, y, (0xFF shl 24) or (f(x, y, image.getRGB(x, y) and 0xFFFFFF) and 0xFFFFFF))
            }
        }

    private fun legends() = JsonArray().apply {
        add(JsonObject().apply {
            addProperty("id", 1); addProperty("isthing", true); addProperty("category_id", 1)
            addProperty("category", "subject"); addProperty("value", 255)
        })
    }
}
