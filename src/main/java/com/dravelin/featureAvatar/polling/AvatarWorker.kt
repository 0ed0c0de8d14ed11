/*
 * Polls the avatar backend once a minute for up to an hour and posts a notification when results
 * are ready. doWork reads an optional job id, which picks either the generation-job endpoint or
 * the legacy inferences endpoint. It then passes the response to two status checks that choose
 * whether to continue, fail or succeed. While the loop runs, the ongoing notification from
 * getForegroundInfo keeps the worker in the foreground, and every exit removes it through
 * cancelNotification. Both finished outcomes also emit on the running-work flow.
 */
package com.dravelin.featureAvatar.polling

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase.Action
import com.dravelin.libAiNetwork.avatar.AvatarApi
import com.dravelin.libAiNetwork.avatar.BundlesAvatarApi
import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import com.dravelin.libAiNetwork.model.GetInferencesResponse
import com.dravelin.libAiNetwork.model.StatusResponse
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * Hilt supplies context and params at creation through assisted injection; the other dependencies
 * come from the graph.
 */
@HiltWorker
class AvatarWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val bundlesAvatarApi: BundlesAvatarApi,
    val avatarApi: AvatarApi,
    val runningWorkUseCase: RunningWorkUseCase,
    val analytics: ServerAnalytics,
    val avatarAnalytics: AvatarAnalytics,
    val networkService: NetworkResponseService,
) : CoroutineWorker(context, params) {

    /**
     * Both values are in milliseconds: 60,000 between polls and 3,600,000 in total, so a run makes
     * about 60 requests before it times out.
     */
    companion object {
        val pollInterval = 60.seconds.inWholeMilliseconds
        val timeout = 1.hours.inWholeMilliseconds
    }

    override suspend fun doWork(): Result {
        // A value selects the generation-job endpoint and null selects the inferences endpoint, so
        // each iteration makes exactly one request.
        val jobId = inputData.getString("JOB_ID")
        try {
            setForeground(getForegroundInfo())
        } catch (e: Exception) {
            // Running in the foreground is best-effort; polling continues without it
        }
        // The deadline is fixed before the loop, so time spent waiting on requests counts against
        // the hour.
        val endTime = System.currentTimeMillis() + timeout
        while (true) {
            // The wait comes first, so the first request goes out a full interval after the work
            // starts.
            delay(pollInterval)
            val newJobResponse =
                jobId?.let {
                    networkService.apiCall(
                        {
                            analytics.reportRequestId(
                                "ai_avatars",
                                avatarAnalytics.flowId.toString()
                            ) {
                                // Inside this lambda, it is the value reportRequestId passes in,
                                // not the job id from let; the job id goes as the second argument.
                                bundlesAvatarApi.getGenerationJob(it, jobId)
                            }
                        },
                        "getGeneratedJob"
                    )
                }
            val newLegacyJobResponse =
                if (jobId == null) {
                    networkService.apiCall(
                        {
                            analytics.reportRequestId(
                                "ai_avatars",
                                avatarAnalytics.flowId.toString()
                            ) {
                                // Forces the network: the screens' fetches leave a 30-day cached copy.
                                avatarApi.getInferences(it, null, "true")
                            }
                        },
                        "getInferences"
                    )
                } else null
            // Waiting is checked first, so non-terminal statuses continue even if the newest is
            // not Ready. For example, [Ready, Processing] gives Continue, [Failed, Ready] gives
            // FinishedWithNewResult and [Ready, Cancelled] gives FinishedErrored. An unsuccessful
            // request yields no statuses, so it ends as FinishedErrored.
            val result =
                when {
                    waitingForResults(newJobResponse = newJobResponse, newLegacyJobResponse = newLegacyJobResponse) ->
                        Action.Continue
                    isFinishedWithError(
                        newJobResponse = newJobResponse,
                        newLegacyJobResponse = newLegacyJobResponse
                    ) ->
                        Action.FinishedErrored
                    else -> Action.FinishedWithNewResult
                }
            when (result) {
                Action.FinishedWithNewResult -> {
                    // Removes the progress notification before posting the result under a
                    // different id, so the result stays visible.
                    cancelNotification()
                    runningWorkUseCase.actionFlow.emit(Unit)
                    val channelId = applicationContext.getString(R.string.notification_channel_id)
                    val title = applicationContext.getString(R.string.notification_title)
                    val text = applicationContext.getString(R.string.check_now)

                    val builder =
                        NotificationCompat.Builder(applicationContext, channelId).apply {
                            setSmallIcon(R.drawable.ic_stat_name)
                            setContentTitle(title)
                            setTicker("Success")
                            setAutoCancel(true)
                            // The same deep link as the progress notification; setAutoCancel above
                            // dismisses this notification when it is tapped.
                            val intent = DeepLinkHandler.getLaunchPendingIntent(applicationContext, "photoleap://aiavatars/result")
                            setContentIntent(intent)
                            setContentText(text)
                            setOngoing(false)
                        }

                    val notification = builder.build()

                    val notificationManager =
                        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // This id differs from the foreground one, so cancelNotification leaves the
                    // result notification in place.
                    notificationManager.notify(338, notification)
                    return Result.success()
                }
                Action.FinishedErrored -> {
                    cancelNotification()
                    runningWorkUseCase.actionFlow.emit(Unit)
                    return Result.failure()
                }
                Action.Continue ->
                    when {
                        // Past the deadline, the work returns success without the result
                        // notification or the flow emission. Otherwise the when falls through and
                        // the loop polls again.
                        System.currentTimeMillis() > endTime -> {
                            cancelNotification()
                            return Result.success()
                        }
                    }
            }
        }
    }

    /**
     * setForeground calls this at the start of doWork. The notification is ongoing and uses id
     * 337, which cancelNotification later removes.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId = applicationContext.getString(R.string.notification_channel_id)
        val title = applicationContext.getString(R.string.notification_title)
        val message = applicationContext.getString(R.string.notification_message_create_avatars)
        val builder =
            NotificationCompat.Builder(applicationContext, channelId).apply {
                setSmallIcon(R.drawable.ic_stat_name)
                setContentTitle(title)
                setContentIntent(
                    DeepLinkHandler.getLaunchPendingIntent(applicationContext, "photoleap://aiavatars/result")
                )
                setTicker(title)
                setContentText(message)
                setOngoing(true)
            }
        val notification = builder.build()
        return ForegroundInfo(337, notification)
    }

    /**
     * Cancels only the foreground progress notification; the result notification posted with id
     * 338 is untouched.
     */
    fun cancelNotification() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(337)
    }

    // True while at least one known status has not reached a terminal state
    private fun waitingForResults(
        newJobResponse: NetworkResponse<*>?,
        newLegacyJobResponse: NetworkResponse<*>?
    ): Boolean {
        // Only a Success holding a GetGenerationJobResponse yields a status; error responses or
        // other value types yield none.
        val job = (newJobResponse as? NetworkResponse.Success<*>)?.value as? GetGenerationJobResponse
        val status = job?.status

        val jobStatuses = listOfNotNull(status)

        val inferences = (newLegacyJobResponse as? NetworkResponse.Success<*>)?.value as? GetInferencesResponse
        // Results from all inferences are merged and sorted oldest first by createdAt, so the last
        // element is the newest.
        val inferenceStatuses =
            inferences?.inferences
                ?.flatMap { it.results }
                ?.sortedBy { it.createdAt }
                ?.map { it.status }

        // The job status is used when present, otherwise the inference list; since each iteration
        // makes only one request, at most one of them is non-null.
        val statuses = jobStatuses.ifEmpty { null } ?: inferenceStatuses
        // Example: [Ready, Processing] gives true; null or an empty list gives false, so a failed
        // request never keeps the loop waiting.
        return !statuses.isNullOrEmpty() && statuses.any {
            !listOf(StatusResponse.Failed, StatusResponse.Cancelled, StatusResponse.Ready).contains(it)
        }
    }

    // An error unless the latest status is Ready; missing or empty statuses count as an error
    private fun isFinishedWithError(
        newJobResponse: NetworkResponse<*>?,
        newLegacyJobResponse: NetworkResponse<*>?
    ): Boolean {
        val job = (newJobResponse as? NetworkResponse.Success<*>)?.value as? GetGenerationJobResponse
        val status = job?.status

        val jobStatuses = listOfNotNull(status)
        val inferences = (newLegacyJobResponse as? NetworkResponse.Success<*>)?.value as? GetInferencesResponse
        val inferenceStatuses =
            inferences?.inferences
                ?.flatMap { it.results }
                ?.sortedBy { it.createdAt }
                ?.map { it.status }

        val statuses = jobStatuses.ifEmpty { null } ?: inferenceStatuses
        // Only the newest status decides: [Failed, Ready] gives false, so the work succeeds, while
        // [Ready, Failed] gives true.
        return statuses.isNullOrEmpty() || statuses.last() != StatusResponse.Ready
    }
}
