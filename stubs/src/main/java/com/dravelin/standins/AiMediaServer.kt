package com.dravelin.standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * Stand-in for the avatars API ("avatars": ai-avatars/api/v1) and the text-to-image API ("t2i":
 * txt2img/v1/api and the avatar bundles under youniverse/api/v2), which share their state here.
 * Every answer is computed from what it is sent, with plain image operations in place of the
 * models:
 * - samples/upload gives an upload URL per sample name, PUT stores the file; POST
 *   image/concepts keeps the first photo sent as the concept (its thumbnail), GET lists them.
 * - media/packs and youniverse packs list the pack catalog (filtered by the categories asked for;
 *   the sitcom bundle is a pack per family role).
 * - media/Avatars/generate makes a generation: for each pack asked for, four images of the
 *   concept's photo, each tinted with its pack's colour; it is READY at once, and media/inferences,
 *   the youniverse generation jobs (cancel included) and results/ report it.
 * - txt2img/v1/api/generate paints an image from the prompt and style (a gradient between colours
 *   taken from their text; 1024 pixels for high quality, else 512) and answers its URL.
 */
class AiMediaServer : StandInServer() {
    private class Pack(val id: String, val name: String, val category: String)
    private class Concept(val id: String, val photo: String, val createdAt: Long)
    private class Job(val id: String, val conceptId: String, val results: Map<String, List<String>>, var status: String)

    private val catalog = listOf(
        Pack("portrait", "Portrait", "individual"), Pack("duo", "Duo", "couple"), Pack("fantasy", "Fantasy", "dnd"),
        Pack("holiday", "Holiday", "christmas"), Pack("yearbook", "Yearbook", "school"),
    ) + listOf("Dad", "Aunt", "Twin Girls", "Big Sister", "Little Brother", "Little Sister", "Uncle", "Mom", "Big Brother")
        .map { role -> Pack("sitcom-" + role.lowercase().replace(' ', '-'), role, "sitcom") }
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val concepts = ConcurrentHashMap<String, Concept>()
    private val jobs = ConcurrentHashMap<String, Job>()

    fun clear() {
        files.clear()
        concepts.clear()
        jobs.clear()
    }

    override fun handle(call: Call) {
        val path = call.path.trim('/')
        val segments = path.split('/')
        when {
            call.method == "PUT" && path.startsWith("files/") -> {
                files[segments[1]] = call.body
                call.respond(200, null)
            }
            call.method == "GET" && path.startsWith("files/") ->
                files[segments[1].removeSuffix(".png")]?.let { call.respond(200, it, "image/png") } ?: call.respond(404, null)
            call.method == "GET" && path == "ai-avatars/api/v1/samples/upload" -> samples(call)
            path.endsWith("/concepts") && call.method == "POST" -> createConcept(call)
            path == "ai-avatars/api/v1/image/concepts" -> call.respond(200, JsonObject().apply { add("concepts", conceptList()) })
            path == "txt2img/v1/api/concepts" -> call.respond(200, conceptList())
            path == "ai-avatars/api/v1/media/packs" -> call.respond(200, JsonObject().apply { add("packs", avatarPacks()) })
            path == "youniverse/api/v2/packs" -> call.respond(200, JsonObject().apply { add("packs", bundlePacks(call)) })
            path == "ai-avatars/api/v1/media/Avatars/generate" || (call.method == "POST" && path == "youniverse/api/v2/generation_jobs") ->
                generate(call)
            path == "ai-avatars/api/v1/media/inferences" -> inferences(call)
            path == "youniverse/api/v2/generation_jobs" ->
                call.respond(200, JsonObject().apply { add("jobs", JsonArray().apply { jobs.values.forEach { add(job(it)) } }) })
            path.startsWith("youniverse/api/v2/generation_jobs/") -> {
                val job = jobs[segments[4]] ?: return call.respond(404, null)
                if (call.method == "PUT" && segments.getOrNull(5) == "cancel") job.status = "CANCELLED"
                call.respond(200, job(job))
            }
            path == "youniverse/api/v2/results" -> results(call)
            call.method == "POST" && path == "txt2img/v1/api/generate" -> textToImage(call)
            else -> call.respond(404, null)
        }
    }

    private fun samples(call: Call) {
        val names = call.queryValues["samples_names"].orEmpty()
        call.respond(200, JsonObject().apply {
            add("upload_urls", JsonArray().apply { names.forEach { add("${url}files/${UUID.randomUUID()}") } })
            addProperty("samples_id", UUID.randomUUID().toString())
        })
    }

    private fun createConcept(call: Call) {
        val photo = call.parts().values.firstOrNull { it.fileName != null && read(it.bytes) != null }
            ?: return call.respond(422, JsonObject().apply { addProperty("error", "no photo") })
        val concept = Concept(UUID.randomUUID().toString(), store(photo.bytes), System.currentTimeMillis())
        concepts[concept.id] = concept
        call.respond(200, JsonObject().apply {
            addProperty("concept_id", concept.id)
            addProperty("status", "READY")
        })
    }

    private fun conceptList() = JsonArray().apply {
        concepts.values.sortedBy { it.createdAt }.forEach { concept ->
            add(JsonObject().apply {
                addProperty("id", concept.id)
                addProperty("thumbnail_url", "${url}files/${concept.photo}.png")
                addProperty("created_at", concept.createdAt)
                addProperty("status", "READY")
                addProperty("concept_type", "PERSON")
            })
        }
    }

    private fun avatarPacks() = JsonArray().apply {
        catalog.forEach { pack ->
            add(JsonObject().apply {
                addProperty("pack_id", pack.id)
                addProperty("pack_name", pack.name)
                add("tags", JsonArray().apply { add(pack.category) })
                add("concept_types", JsonArray().apply { listOf("PERSON", "MALE", "FEMALE").forEach { add(it) } })
            })
        }
    }

    private fun bundlePacks(call: Call) = JsonArray().apply {
        val categories = call.queryValues["categories"]
        catalog.filter { categories == null || it.category in categories }.forEach { pack ->
            add(JsonObject().apply {
                addProperty("pack_id", pack.id)
                addProperty("pack_name", pack.name)
                add("localized_title", JsonObject().apply { addProperty("en", pack.name) })
                addProperty("number_of_items", IMAGES_PER_PACK)
                add("concept_types", JsonArray().apply { add(JsonArray().apply { add("PERSON") }) })
                add("types", JsonArray().apply { add("PERSON") })
                add("categories", JsonArray().apply { add(pack.category) })
                addProperty("enabled", true)
            })
        }
    }

    private fun generate(call: Call) {
        val request = call.json()
        val conceptId = request.get("concept_id")?.asString
            ?: request.getAsJsonArray("concept_ids")?.firstOrNull()?.asString.orEmpty()
        val concept = concepts[conceptId]
            ?: return call.respond(422, JsonObject().apply { addProperty("error", "unknown concept $conceptId") })
        val packIds = request.getAsJsonArray("pack_ids")?.map { it.asString } ?: catalog.map { it.id }
        val photo = read(files.getValue(concept.photo))!!
        val results = packIds.associateWith { packId ->
            (1..IMAGES_PER_PACK).map { n -> store(png(tint(photo, colourOf("$packId/$n")))) }
        }
        val job = Job(UUID.randomUUID().toString(), conceptId, results, "READY")
        jobs[job.id] = job
        call.respond(200, JsonObject().apply {
            addProperty("generation_id", job.id)
            addProperty("job_id", job.id)
        })
    }

    private fun inferences(call: Call) {
        val asked = call.query["generation_id"]
        call.respond(200, JsonObject().apply {
            add("inferences", JsonArray().apply {
                jobs.values.filter { asked == null || it.id == asked }.forEach { job ->
                    add(JsonObject().apply {
                        addProperty("generation_id", job.id)
                        add("results", JsonArray().apply {
                            job.results.forEach { (packId, images) ->
                                images.forEach { image ->
                                    add(JsonObject().apply {
                                        addProperty("result_id", image)
                                        addProperty("pack_id", packId)
                                        addProperty("generation_id", job.id)
                                        addProperty("concept_id", job.conceptId)
                                        addProperty("status", job.status)
                                        addProperty("result_url", "${url}files/$image.png")
                                        addProperty("created_at", System.currentTimeMillis())
                                        addProperty("media_type", "IMAGE")
                                    })
                                }
                            }
                        })
                    })
                }
            })
        })
    }

    private fun job(job: Job) = JsonObject().apply {
        addProperty("job_id", job.id)
        add("concept_ids", JsonArray().apply { add(job.conceptId) })
        addProperty("status", job.status)
        add("pack_ids", JsonArray().apply { job.results.keys.forEach { add(it) } })
    }

    private fun results(call: Call) = call.respond(200, JsonObject().apply {
        add("jobs", JsonArray().apply {
            jobs.values.filter { it.status == "READY" }.forEach { job ->
                add(JsonObject().apply {
                    addProperty("job_id", job.id)
                    add("packs", JsonArray().apply {
                        job.results.forEach { (packId, images) ->
                            add(JsonObject().apply {
                                addProperty("pack_id", packId)
                                add("results", JsonArray().apply {
                                    images.forEach { image ->
                                        add(JsonObject().apply {
                                            addProperty("result_id", image)
                                            addProperty("result_url", "${url}files/$image.png")
                                        })
                                    }
                                })
                            })
                        }
                    })
                })
            }
        })
    })

    private fun textToImage(call: Call) {
        val prompt = call.query["prompt"].orEmpty()
        if (prompt.isBlank()) return call.respond(422, JsonObject().apply { addProperty("error", "empty prompt") })
        val size = if (call.query["high_quality"] == "true") 1024 else 512
        val top = colourOf(prompt)
        val bottom = colourOf(call.query["style_id"] ?: prompt.reversed())
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until size) {
            val rgb = listOf(16, 8, 0).fold(0) { acc, shift ->
                val a = top shr shift and 0xFF
                val b = bottom shr shift and 0xFF
                acc or ((a + (b - a) * y / (size - 1)) shl shift)
            }
            for (x in 0 until size) image.setRGB(x, y, rgb)
        }
        call.respond(200, JsonObject().apply { addProperty("result_url", "${url}files/${store(png(image))}.png") })
    }

    /** A colour taken from [text]: the same text always gives the same colour. */
    private fun colourOf(text: String) = text.hashCode() and 0xFFFFFF

    /** The photo with each pixel mixed half and half with [colour]. */
    private fun tint(photo: BufferedImage, colour: Int) =
        BufferedImage(photo.width, photo.height, BufferedImage.TYPE_INT_RGB).also { out ->
            for (x in 0 until photo.width) for (y in 0 until photo.height) {
                val rgb = photo.getRGB(x, y)
                out.setRGB(x, y, listOf(16, 8, 0).fold(0) { acc, s -> acc or ((((rgb shr s and 0xFF) + (colour shr s and 0xFF)) / 2) shl s) })
            }
        }

    private fun store(bytes: ByteArray): String = UUID.randomUUID().toString().also { files[it] = bytes }

    private fun read(bytes: ByteArray): BufferedImage? = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()

    private fun png(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

    private companion object {
        const val IMAGES_PER_PACK = 4
    }
}
