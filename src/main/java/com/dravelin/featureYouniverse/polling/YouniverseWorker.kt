/*
 * Polls the generation service for one job until it is ready, has failed, or an hour has passed,
 * while running as a foreground worker. doWork first shows an ongoing notification and waits for
 * the foreground switch to complete. It then loops: each pass fetches the job on the IO
 * dispatcher, turns exceptions into error responses, and waits a minute if the job is not ready. A
 * ready or failed status emits on the shared workFinished flow. Only a ready status also posts a
 * completion notification; a timeout returns without emitting.
 */
package com.dravelin.featureYouniverse.polling

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.await
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.usecase.RunningWorkUseCase
import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import com.dravelin.libAiNetwork.model.StatusResponse
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.toNetworkResponse
import com.dravelin.libAiNetwork.youniverse.YouniverseApi
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseAnalytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Context and params are supplied per run through assisted injection; the API, use case and
 * analytics come from the Hilt graph.
 */
@HiltWorker
class YouniverseWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val youniverseApi: YouniverseApi,
    val runningWorkUseCase: RunningWorkUseCase,
    val analytics: ServerAnalytics,
    val youniverseAnalytics: YouniverseAnalytics,
) : CoroutineWorker(context, params) {

    /**
     * Every exit returns success, including failure and timeout. Error responses never end the
     * loop early; they only lead to another wait and retry.
     */
    override suspend fun doWork(): Result {
        showForegroundNotification()

        // A missing JOB_ID is not rejected; requests are still made with the fallback value.
        val jobId = inputData.getString("JOB_ID") ?: ""
        // The deadline is fixed once before the loop. With 60-second waits this allows roughly
        // sixty polls, fewer if requests are slow.
        val timeoutAt = System.currentTimeMillis() + timeoutMillis

        var isReady = false

        do {
            val response = withContext(Dispatchers.IO) {
                // runCatching also catches Errors, but onFailure rethrows any non-Exception
                // throwable. Only Exceptions become NetworkResponse.Error values.
                runCatching {
                    analytics.trackRequest("ai_avatars", youniverseAnalytics.flowId.toString()) {
                        youniverseApi.getGenerationJob(it, jobId)
                    }
                }.fold(
                    onSuccess = { it.toNetworkResponse() },
                    onFailure = {
                        if (it !is Exception) throw it
                        if (it is IOException) {
                            // An IOException indicates that something went wrong
                            // with the connection.
                            NetworkResponse.Error(AiNetworkError.NoConnection)
                        } else {
                            if (it !is CancellationException) {
                                Timber.tag("AiNetwork").e(it, "error caught for ${"getGeneratedJob"}")
                            }
                            NetworkResponse.Error(AiNetworkError.GenericError())
                        }
                    })
            }

            if (response is NetworkResponse.Success) {
                val generatedJob: GetGenerationJobResponse = response.data
                // A null status is neither Ready nor Failed, so polling continues.
                isReady = generatedJob.status == StatusResponse.Ready
                val statusResponse = generatedJob.status?.name ?: ""
                Timber.d("GeneratedJob: $statusResponse")

                // no reason to continue if the job has failed
                if (generatedJob.status == StatusResponse.Failed) {
                    // Observers are told the work ended so they stop waiting. No finished
                    // notification is posted on this path.
                    runningWorkUseCase.workFinished.emit(Unit)
                    return Result.success()
                }
            }

            // A ready job skips the wait and goes straight to the deadline check. A ready result
            // seen after the deadline still returns here without emitting or notifying.
            if (!isReady) {
                // continue polling after the polling rate
                delay(pollIntervalMillis)
            }
            // time-out if we have been running for too long
            if (System.currentTimeMillis() > timeoutAt) {
                // finish the poll but not stuck forever
                return Result.success()
            }
        } while (!isReady)

        // the job is now ready, update UI and notification
        runningWorkUseCase.workFinished.emit(Unit)

        showFinishedNotification()

        return Result.success()
    }

    /**
     * Awaiting the future means polling starts only after setForegroundAsync has completed. The
     * tap target is the same result deep link used by the finished notification.
     */
    private suspend fun showForegroundNotification() {
        val channelId = applicationContext.getString(R.string.notification_channel_id)
        val title = applicationContext.getString(R.string.notification_title)
        val message = applicationContext.getString(R.string.notification_message_create_avatars)

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_cart_arrow_down)
            .setContentTitle(title)
            .setContentIntent(DeepLinkHandler.createPendingIntent(applicationContext, "photoleap://aiavatars/result"))
            .setContentText(title)
            .setSubText(message)
            .setOngoing(true)
            .build()

        val command = setForegroundAsync(ForegroundInfo(notification))
        command.await()
    }

    /**
     * Unlike the foreground one, this notification is not ongoing and clears itself when tapped.
     */
    private fun showFinishedNotification() {
        val notification = NotificationCompat.Builder(applicationContext,
            applicationContext.getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_cart_arrow_down)
            .setContentTitle(applicationContext.getString(R.string.notification_title))
            .setContentText("Success")
            .setAutoCancel(true)
            .setContentIntent(DeepLinkHandler.createPendingIntent(applicationContext, "photoleap://aiavatars/result"))
            .setSubText(applicationContext.getString(R.string.message_short))
            .setOngoing(false)
            .build()

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 338 means a later completion replaces an earlier one instead of stacking.
        notificationManager.notify(338, notification)
    }

    companion object {
        /**
         * 60 seconds between polls and a 60-minute total budget, kept in milliseconds to match
         * delay and currentTimeMillis.
         */
        private val pollIntervalMillis = 60.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        private val timeoutMillis = 60.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
    }
}
