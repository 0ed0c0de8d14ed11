/*
 * Sends an image for background removal and turns the zipped reply into two masks.
 * `reportRequestId` hands a request id to the lambda, which calls `predictSyncBgRemoval` and
 * passes HTTP errors straight back. It then scans every zip entry for the result PNG and the
 * segment legend JSON. The PNG is decoded to a bitmap and converted to an OpenCV `Mat`, then split
 * into channels. Channel 0 becomes the background mask with no legends, and channel 1 becomes the
 * segmentation mask with the parsed legends.
 */
package com.dravelin.libAiNetwork.predict

import com.dravelin.libAiNetwork.model.MaskLegend
import com.dravelin.libAiNetwork.model.PredictionResult
import com.dravelin.libUtil.bitmap.toBitmap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.opencv.android.Utils
import org.opencv.core.Mat
import retrofit2.Response
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

@Suppress("UNCHECKED_CAST")
internal class SegmentationAndBackgroundRequest(
    private val imageBytes: ByteArray,
    private val repository: PredictSyncRepository,
) {
    suspend operator fun invoke(): Response<PredictionResult> {
        // define parameters
        val params = MultipartBody.Part.createFormData("params", JSONObject().toString())
        val inputImage = MultipartBody.Part.createFormData(
            "input_image",
            "input_image.jpg",
            imageBytes.toRequestBody("image/*".toMediaType())
        )

        val parts = listOf(
            params,
            inputImage,
        )
        return repository.analytics.reportRequestId(
            relatedFeature = "background_removal",
            source = null
        ) { requestId ->
            val result = repository.api.predictSyncBgRemoval(requestId, parts)
            if (!result.isSuccessful) {
                // Failures keep only the server's status code and error body, not its headers.
                return@reportRequestId Response.error(result.code(), result.errorBody())
            }

            val pImageBytes: ByteArray
            val mLegends: Array<MaskLegend>?

            // The response is a zip holding the result image and the segments legend
            val responseStream = ZipInputStream(result.body()!!.byteStream())
            var entry: ZipEntry? = responseStream.nextEntry
            var legends: Array<MaskLegend>? = null
            var responseImageBytes: ByteArray? = null
            // The current entry is checked before `nextEntry` is called, so the first entry is
            // handled too. Unknown entry names are skipped without reading.
            while (true) {
                if (entry?.name == "output_image.png") {
                    // `readBytes` stops at the end of the current zip entry, not the whole stream.
                    responseImageBytes = responseStream.readBytes()
                } else if (entry?.name == "m2f_segments_info.json") {
                    legends =
                        repository.gson.fromJson(
                            String(responseStream.readBytes()),
                            Array<MaskLegend>::class.java
                        )
                }
                entry = responseStream.nextEntry
                if (entry == null) {
                    break
                }
            }
            // The PNG entry is required, so a zip without `output_image.png` throws here. The
            // legends may stay null when their JSON entry is missing.
            pImageBytes = responseImageBytes!!
            mLegends = legends

            Mat().run {
                Utils.bitmapToMat(pImageBytes.toBitmap(), this)
                val dst = mutableListOf<Mat>()
                // `dst[0]` and `dst[1]` below rely on the split yielding at least two channel
                // `Mat`s.
                repository.openCvCore.split(this, dst)
                return@run Response.success(
                    PredictionResult(
                        background = repository.createMask(
                            bitMatrixMask = dst[0],
                            legends = null,
                        ),
                        segmentation = repository.createMask(
                            bitMatrixMask = dst[1],
                            legends = mLegends?.toList(),
                        ),
                    )
                )
            }
        }
    }
}
