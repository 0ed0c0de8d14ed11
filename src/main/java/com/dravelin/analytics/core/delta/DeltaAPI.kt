/*
 * Sends a list of PutRecord as one Avro-encoded POST to the environment's URL and suspends until
 * OkHttp reports the result. The callback-based enqueue is bridged to the coroutine with a
 * CompletableDeferred. Network failures and body-parsing errors complete it exceptionally, so
 * putBatch rethrows them to its caller. Every HTTP status otherwise yields a DeltaHttpResponse,
 * and only 200 and 207 have their JSON body parsed into a DeltaResponse. Enqueueing through
 * FirebasePerfOkHttpClient lets Firebase Performance record the call.
 */
package com.dravelin.analytics.core.delta

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.common.utils.ULID
import com.dravelin.data.avro.PutBatch
import com.dravelin.data.avro.PutRecord
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * The DeltaAPI class is responsible for sending requests to Delta and receiving their responses.
 *
 * The constructor receives the API environment to which to send the requests.
 *
 * Requests are sent asynchronously via an HTTP POST request.
 */
internal class DeltaAPI internal constructor(val environment: DeltaAnalyticsManager.AnalyticsEnvironment) {

    /**
     * Each DeltaAPI instance builds its own client with OkHttp's default settings.
     */
    val client = OkHttpClient()

    internal suspend fun putBatch(putRecords: List<PutRecord>): DeltaHttpResponse {
        val completableDeferred = CompletableDeferred<DeltaHttpResponse>()

        val putBatch = PutBatch(putRecords)
        val byteBuffer = putBatch.toByteBuffer()
        val avroRequestBody = AVRORequestBody(byteBuffer, environment)

        val batchTimestamp = System.currentTimeMillis()
        // Every batch gets a new ULID and a millisecond timestamp, and both are sent as headers
        // with the request.
        val batchId = ULID.randomULID().toString()

        val request = Request.Builder()
                .url(environment.url)
                .method("POST", avroRequestBody)
                .addHeader("Ltx-Dp-Batch-Id", batchId)
                .addHeader("Ltx-Dp-Batch-Timestamp", batchTimestamp.toString())
                .build()
        Timber.tag("DeltaAPI").d("sending PutBatch request: $request")

        val call = client.newCall(request)
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                completableDeferred.completeExceptionally(e)
            }

            override fun onResponse(call: Call, response: Response) {
                Timber.tag("DeltaAPI").d("Got response: $response")
                val code = response.code
                // Only these two codes have their body read; any other code, such as 500, returns
                // just the code.
                if (code == 200 || code == 207) {
                    val body = response.body
                    if (body == null) {
                        completableDeferred.complete(DeltaHttpResponse(code))
                    } else {
                        try {
                            // use closes the body even if reading or parsing throws.
                            body.use { responseBody ->
                                val deltaResponse = DeltaResponse.jsonAdapter.fromJson(responseBody.string())
                                completableDeferred.complete(DeltaHttpResponse(code, deltaResponse))
                            }
                        } catch (e: Exception) {
                            completableDeferred.completeExceptionally(e)
                        }
                    }
                } else {
                    // The body is never read on this path, so the response is closed here to
                    // release the connection.
                    response.close()
                    completableDeferred.complete(DeltaHttpResponse(code))
                }
            }
        })
        // Resumes with the response completed by the callback, or rethrows the exception it
        // stored.
        return completableDeferred.await()
    }
}
