/*
 * Turns a JPEG image into a model result image through a fixed chain of remote calls.
 * fetchColorize and fetchSuperRes each run getUploadUrlWithUpload, then predict, then getStatus,
 * then onStatusDoneBackground, and each step needs the one before it: predict needs the uploaded
 * URL, and polling needs the status URL. Every call goes through request and unwrap, which throw
 * RequestException on an error response. The two fetch methods catch it and return its
 * aiNetworkResponse, so callers get a NetworkResponse.Error instead of an exception.
 */
package com.dravelin.libAiNetwork.predict

import com.dravelin.libAiNetwork.model.Mask
import com.dravelin.libAiNetwork.model.PredictRequest
import com.dravelin.libAiNetwork.model.PredictRequestInput
import com.dravelin.libAiNetwork.model.StatusCode
import com.dravelin.libAiNetwork.model.UploadLocationRequest
import com.dravelin.libAiNetwork.model.PredictStatusResponse
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber

// A repository for the prediction. This repository wraps the Retrofit requests and
// calls the endpoints. It consolidates the different network requests required
// for making a prediction.
@Singleton
class PredictAsyncRepository @Inject constructor(
    private val service: PredictAsyncApi,
    private val fileHandler: FileHandler,
    private val analytics: ServerAnalytics,
    private val featureIdState: FeatureIdState,
    private val networkService: NetworkResponseService,
) {

    /**
     * Starts a prediction on an already uploaded file and returns the status URL to poll.
     * reportRequestId supplies the requestId sent with the call. An error response leaves this
     * method as a RequestException.
     */
    suspend fun predict(fileUrl: String, modelName: String, callName: String,
                        reportName: String, featureId: String): String {
        return request(callName){
            analytics.reportRequestId(reportName, featureId) { requestId: String ->
                service.predict(requestId, modelName, PredictRequest(PredictRequestInput(fileUrl), Any()))
            }
        }.unwrap().statusUrl
    }

    // Polls the status URL while the prediction is queued, waiting a bit longer after each attempt.
    suspend fun getStatus(
        statusUrl: String,
        pollingIntervalMs: Long,
        maxRetries: Int
    ): PredictStatusResponse {
        // counter grows the wait linearly. With pollingIntervalMs 1000, the pauses after queued
        // replies are 1000, 2000 and 3000 ms, and so on.
        var counter = 0
        var response: PredictStatusResponse
        // The loop stops on any status other than QUEUED, or once counter passes maxRetries. With
        // maxRetries 60, that is at most 61 status requests.
        do {
            response =
                request("status url"){ service.getPredictStatus(statusUrl)}.unwrap()
            counter += 1
            if (response.statusCode == StatusCode.QUEUED){
                delay(pollingIntervalMs * counter)
            }
        } while (response.statusCode == StatusCode.QUEUED && counter <= maxRetries)

        // The returned response can still be QUEUED if the retries ran out, so callers check
        // statusCode themselves.
        return response
    }

    /**
     * A missing result URL gives MaskUrlNotFound, and a failed download gives FileError. Only a
     * downloaded file becomes a Mask.
     */
    suspend fun onStatusDoneBackground(predictResponse: PredictStatusResponse): NetworkResponse<Mask> {
        val predictUrl = predictResponse.findResultImage()
        return predictUrl?.let { resultUrl ->
            val fileUri = fileHandler.downloadFile(resultUrl)
            if (fileUri != null) {
                NetworkResponse.Success(Mask(fileUri, null))
            } else {
                NetworkResponse.Error(AiNetworkError.FileError())
            }
        } ?: NetworkResponse.Error(AiNetworkError.PredictError.MaskUrlNotFound)
    }

    suspend fun fetchColorize(image: ByteArray): NetworkResponse<Mask> {
        val callName = "colorize"
        // The try spans the whole chain, so a RequestException from any of the four steps ends it
        // early with that step's error response.
        return coroutineScope {
            try {
                // The sniffed type is fixed as image/jpeg, so the upload extension becomes "jpg".
                val uploadedFile = getUploadUrlWithUpload(
                    image,
                    "image/jpeg".toMediaType(),
                    callName,
                    featureIdState.secondFlowId.toString()
                )
                val inferenceUrl = predict(
                    uploadedFile.url,
                    "colorization",
                    "predict colorize",
                    callName,
                    featureIdState.secondFlowId.toString()
                )
                // Polls about once per second at first, with the wait lengthening on each queued
                // reply.
                val predictResponse = getStatus(inferenceUrl, pollingIntervalMs = 1000,
                    maxRetries = 60)
                if(predictResponse.statusCode == StatusCode.DONE) {
                    onStatusDoneBackground(predictResponse)
                } else {
                    Timber.i("Error colorize message: ${predictResponse.statusMessage}")
                    // A null statusMessage becomes an empty string in the error.
                    NetworkResponse.Error(AiNetworkError.PredictError.PredictProcessError(predictResponse.statusMessage.orEmpty()))
                }
            } catch (requestException: RequestException) {
                requestException.aiNetworkResponse
            }
        }
    }

    /**
     * The request for getting an upload URL and uploading a file to it
     */
    suspend fun getUploadUrlWithUpload(
        image: ByteArray,
        mediaType: MediaType?,
        callName: String,
        featureId: String?,
    ): UploadedFile {
        // Maps the media subtype to a file extension. A null type gives "jpg", "jpeg" is shortened
        // to "jpg", and any other subtype such as "png" is used as given.
        val extension = when (val type = mediaType?.subtype) {
            null -> "jpg"
            "jpeg" -> "jpg"
            else -> type
        }

        val uploadLocationRequest = UploadLocationRequest(extension)
        // The upload location must be requested first, because it provides both the URL the bytes
        // go to and the fileId.
        val uploadLocation = request("uploadLocation") {
            analytics.reportRequestId(callName, featureId) {
                service.requestUploadLocation(it, uploadLocationRequest)
            }}.unwrap()
        val uploadUrl = uploadLocation.uploadUrl
        val body: RequestBody = image.toRequestBody(mediaType)
        // The body of a successful upload is discarded, since only a failure matters here, and a
        // failure throws through unwrap.
        request("upload image") { service.uploadToUrl(uploadUrl, body) }.unwrap()
        // The upload URL itself is returned as the file's address, and predict sends it as the
        // model input.
        return UploadedFile(uploadUrl,uploadLocation.fileId)
    }

    suspend fun fetchSuperRes(image: ByteArray): NetworkResponse<Mask> {
        val callName = "enhance"

        return coroutineScope {
            try {
                val uploadedFile = getUploadUrlWithUpload(
                    image,
                    "image/jpeg".toMediaType(),
                    callName,
                    featureIdState.fourthFlowId.toString()
                )

                // Uses the same flow as colorize, with fourthFlowId for reporting and a different
                // model name.
                val inferenceUrl: String = predict(
                    uploadedFile.url,
                    "gfg-superres",
                    "predict super res",
                    callName,
                    featureIdState.fourthFlowId.toString()
                )

                val predictResponse = getStatus(inferenceUrl, pollingIntervalMs = 1000,
                    maxRetries = 60)

                if (predictResponse.statusCode == StatusCode.DONE) {
                    onStatusDoneBackground(predictResponse)
                } else {
                    Timber.i("Error super res message: ${predictResponse.statusMessage}")
                    // Unlike colorize, a failed status is reported as
                    // PredictBackgroundProcessError.
                    NetworkResponse.Error(AiNetworkError.PredictError.PredictBackgroundProcessError(predictResponse.statusMessage.orEmpty()))
                }
            } catch (requestException: RequestException) {
                requestException.aiNetworkResponse
            }
        }
    }
    /**
     * Passes each call to networkService.apiCall, tagged with callName, which turns the Retrofit
     * Response into a NetworkResponse.
     */
    private suspend fun <T> request(
        callName: String,
        call: suspend () -> Response<T>
    ): NetworkResponse<T> {
        return networkService.apiCall(call, callName=callName)
    }

    /**
     * Converts the Success/Error result into a plain value or a thrown RequestException that
     * carries the original error response, so callers can chain steps without checking each
     * result.
     */
    private fun <T> NetworkResponse<T>.unwrap(): T {
        return when (this) {
            is NetworkResponse.Error -> throw RequestException(this)
            is NetworkResponse.Success -> this.value
        }
    }



    companion object {
    }
}
