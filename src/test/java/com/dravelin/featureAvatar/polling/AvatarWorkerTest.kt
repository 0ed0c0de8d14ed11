/*
 * Runs AvatarWorker.doWork() directly against jobs made on the avatars server at
 * StandIns.url("avatars") and checks the notifications it leaves behind. Each job is built in two
 * calls: generationJob() posts a photo to get a concept id, then posts a generation job for the
 * "portrait" pack. worker() builds the worker with the network module's own API factories and
 * hand-made WorkerParameters whose executors run work on the calling thread. Its foreground
 * updater records the ForegroundInfo the worker asks for. The job must exist, and for the cancel
 * case be cancelled, before doWork() runs, because the worker reads its state from the server.
 */
package com.dravelin.featureAvatar.polling

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideAvatarApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideCacheFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideYouniverseApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.standins.StandIns
import com.dravelin.testing.NoAnalytics
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.coroutines.test.runTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * While an avatar job is polled the user sees an ongoing notification; a finished job
 * posts the result notification that opens the results.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val http = OkHttpClient()
    /**
     * A Robolectric shadow, so notifications posted by the worker can be looked up by id.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Set only when the worker calls setForeground; it stays null otherwise.
     */
    private var foreground: ForegroundInfo? = null

    /** A generation job on the avatars server, made from one photo (what the create screen sends). */
    private fun generationJob(): String {
        val photo = ByteArrayOutputStream().also {
            // The photo is an all-black 8 × 8 PNG encoded with the JVM's ImageIO rather than an
            // Android Bitmap.
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        val concept = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("photo", "photo.png", photo.toRequestBody("image/png".toMediaType())).build()
        // getString throws if the reply has no "concept_id", which ends the test before any worker
        // runs.
        val conceptId = post("ai-avatars/api/v1/image/concepts", concept).getString("concept_id")
        val job = """{"concept_ids":["$conceptId"],"pack_ids":["portrait"]}""".toRequestBody("application/json".toMediaType())
        return post("youniverse/api/v2/generation_jobs", job).getString("job_id")
    }

    /**
     * Any reply that is not a JSON object makes JSONObject throw; the HTTP status is not checked.
     */
    private fun post(path: String, body: okhttp3.RequestBody) =
        http.newCall(Request.Builder().url(StandIns.url("avatars") + path).post(body).build()).execute()
            .use { JSONObject(it.body!!.string()) }

    /** The worker as the app's worker factory builds it, for the given job. */
    private fun worker(jobId: String): AvatarWorker {
        val cache = AiNetworkModule_ProvideCacheFactory.provideCache(app)
        val uuids = UUIDProviderImpl()
        // It answers with an already-completed future, so the worker never waits on the foreground
        // change.
        val foregroundUpdater = ForegroundUpdater { _, _, info ->
            foreground = info
            SettableFuture.create<Void>().apply { set(null) }
        }
        // Input data holds JOB_ID, which the worker reads. There are no tags, attempt and
        // generation are 0, and both executors run tasks inline. The progress updater completes at
        // once.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("JOB_ID", jobId).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, { it.run() }, WorkManagerTaskExecutor { it.run() },
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            foregroundUpdater,
        )
        // The two APIs share the test's OkHttpClient and the module's cache.
        return AvatarWorker(
            app, parameters,
            AiNetworkModule_ProvideYouniverseApiFactory.provideYouniverseApi(http, cache, DefaultBaseUrlProvider(app)),
            AiNetworkModule_ProvideAvatarApiFactory.provideAvatarApi(http, cache, DefaultBaseUrlProvider(app)),
            RunningWorkUseCase(), ServerAnalytics(NoAnalytics, uuids), AvatarAnalytics(NoAnalytics, uuids),
            NetworkResponseService(DefaultNetworkManager(app)),
        )
    }

    @Test
    fun finishedJobPostsTheResultNotification() = runTest {
        // doWork() is a suspend call, so it runs inside runTest until the job's polling ends.
        val result = worker(generationJob()).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        // 337 is the ongoing notification id the worker used while polling.
        assertEquals(337, foreground?.notificationId)
        // 338 is the result notification id; getNotification returns null if nothing was posted
        // under it.
        val notification = notifications.getNotification(338)
        assertEquals("photoleap://aiavatars/result", shadowOf(notification.contentIntent).savedIntent.dataString)
        // Once the job is finished, nothing remains posted under the ongoing id 337.
        assertNull(notifications.getNotification(337))
    }

    @Test
    fun cancelledJobEndsWithoutResult() = runTest {
        val jobId = generationJob()
        // An empty-body PUT cancels the job before the worker ever polls it.
        http.newCall(Request.Builder().url(StandIns.url("avatars") + "youniverse/api/v2/generation_jobs/$jobId/cancel")
            .put(ByteArray(0).toRequestBody()).build()).execute().close()

        // A cancelled job gives failure(), not success().
        assertEquals(ListenableWorker.Result.failure(), worker(jobId).doWork())
        // A cancelled job posts no result notification under 338.
        assertNull(notifications.getNotification(338))
    }
}
