/*
 * Uploads an individual's images as a new concept and maps the result to NetworkResponse. A random
 * UUID with its dashes removed becomes the concept name, and each image URI becomes a multipart
 * part. The request runs through trackRequest. IOException becomes NoConnection, and other
 * exceptions become GenericError, which is logged unless it is a cancellation.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.featureYouniverse.model.Individual
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.Response
import timber.log.Timber

internal suspend fun YouniverseCreateUseCase.uploadAndCreateApiCall(tag: String, individual: Individual): NetworkResponse<*> {
    return try {
        // A fresh name is drawn on every call, so retries create separate concepts.
        val uuidWithoutDashes = uuidProvider.randomUUID().toString().replace("-", "")
        // All parts are prepared before the request, so an exception from prepareFilePart is
        // caught below just like a network failure.
        val partList = individual.images.map { uri ->
            prepareFilePart(uri)
        }
        val response: Response<*> = serverAnalytics.trackRequest("ai_avatars", youniverseAnalytics.flowId.toString()) { it: String -> createConceptForUpload(individual, uuidWithoutDashes, partList, it) }
        response.toNetworkResponse()
    } catch (exception: Exception) {
        // I/O failures mean no connection; other errors are logged unless the coroutine was cancelled.
        if (exception is IOException) {
            NetworkResponse.Error(AiNetworkError.NoConnection)
        } else {
            if (exception !is CancellationException) {
                Timber.tag("AiNetwork").e(exception, "error caught for $tag")
            }
            NetworkResponse.Error(AiNetworkError.GenericError(null))
        }
    }
}
