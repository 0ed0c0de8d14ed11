/*
 * Reads a generation response: image ids and the input prompt come from JSON-valued headers, and
 * the images come from a zip archive in the body.
 */
package com.dravelin.text2image.network

import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class TextToImageResponseMapper @Inject constructor() {

    fun parseOutputIds(
        numberOfResults: Int,
        response: Response<ResponseBody>,
    ): Array<String?>? {
        val headers = response.headers()
        val outputHeader = headers[OUTPUT_IDS_HEADER_NAME]
        if (outputHeader == null) {
            return null
        }
        // Slots stay null if the header JSON fails to parse. A missing key such as output_image_1
        // gives an empty string instead of null.
        val outputIds = arrayOfNulls<String>(numberOfResults)
        try {
            val imageIdsJson = JSONObject(outputHeader)
            for (i in outputIds.indices) {
                val imageIdKey = "$OUTPUT_IMAGE_ID_KEY_PREFIX$i"

                outputIds[i] = imageIdsJson.optString(imageIdKey)
            }
        } catch (ignored: Exception) {
        }
        return outputIds
    }

    fun extractInputPrompt(response: Response<ResponseBody>): String? {
        val headers = response.headers()
        val inputHeader = headers[INPUTS_IDS_HEADER_NAME] ?: return null
        var prompt: String? = null
        try {
            val inputIds = JSONObject(inputHeader)
            val input = inputIds.optString(INPUT_PROMPT_KEY)
            // Falls back to the input image entry when the prompt is empty or absent. If that key
            // is also missing, getString throws and null is returned.
            prompt = if (input.isEmpty()) inputIds.getString(INPUT_IMAGE_KEY) else input
        } catch (e: Exception) {}
        return prompt
    }

    fun unzipOutputImages(responseBody: ResponseBody): List<ByteArray> {
        val zipInputStream = ZipInputStream(responseBody.byteStream())
        var zipEntry: ZipEntry?
        val output = mutableListOf<ByteArray>()
        while (null != zipInputStream.nextEntry.also { zipEntry = it }) {
            // Only entries whose names start with output are kept, in archive order. readBytes
            // reads to the end of the current entry.
            if (zipEntry?.name.orEmpty().startsWith("output")) {
                output.add(zipInputStream.readBytes())
            }
        }
        return output
    }

    companion object {
        private const val OUTPUT_IDS_HEADER_NAME = "outputs_ids"
        private const val INPUTS_IDS_HEADER_NAME = "inputs_ids"
        private const val OUTPUT_IMAGE_ID_KEY_PREFIX = "output_image_"
        private const val INPUT_IMAGE_KEY = "input_image"
        private const val INPUT_PROMPT_KEY = "input"
    }
}
