/*
 * Runs avatar creation and polling without a DI graph, building each dependency through the
 * generated provider functions. createAndPoll installs a WorkManager that queues work but runs
 * none. It then drives AvatarCreateViewModel's upload until the view model sends OpenResult, and
 * loads the jobs as the results screen does. After that it calls the test's server hook and builds
 * and runs the queued AvatarWorker by hand. The two tests differ only in that hook. With no hook,
 * the worker succeeds and notification 338 is posted. After the first job is cancelled over HTTP,
 * the worker fails and posts none.
 */
package com.dravelin.featureAvatar

import android.app.Application
import android.app.NotificationManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dravelin.featureAvatar.model.Individual
import com.dravelin.featureAvatar.packsSelection.AvatarPackGroup
import com.dravelin.featureAvatar.polling.AvatarWorker
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel
import com.dravelin.featureAvatar.ui.createJob.analytics.AvatarUploadAnalytics
import com.dravelin.featureAvatar.usecase.AvatarCreateUseCase
import com.dravelin.featureAvatar.usecase.AvatarResultUseCase
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideAvatarApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideCacheFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideYouniverseApiFactory
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideAvatarConceptRateLimitFactory
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.di.PrefsModule_ProvidePrefsFactory
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.SignedOut
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import com.dravelin.standins.StandIns
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Avatar creation and its polling: the create screen's view model (built as the app's component builds it, with
 * the arguments the gender screen hands it) uploads two selfies from the photo library to the
 * avatars server (its stand-in), starts the pack's generation and enqueues the polling worker,
 * which finds the results ready and posts the result notification.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarCreateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One client serves every API object and the test's own requests to the avatars server.
     */
    private val http = OkHttpClient()
    private val baseUrls = DefaultBaseUrlProvider(app)
    /**
     * The same cache goes to the worker's APIs and to the results use case, so the worker can meet
     * whatever copy the results load stored.
     */
    private val cache = AiNetworkModule_ProvideCacheFactory.provideCache(app)
    private val uuids = UUIDProviderImpl()
    /**
     * The same AvatarAnalytics is shared by the worker, the create use case and the results use
     * case.
     */
    private val avatarAnalytics = AvatarAnalytics(NoAnalytics, uuids)
    private val network = NetworkResponseService(DefaultNetworkManager(app))

    /** The app's worker factory: an avatar worker with the singletons the component hands it. */
    private val workers = object : WorkerFactory() {
        // The worker class name is ignored, so every worker this factory makes is an AvatarWorker.
        override fun createWorker(appContext: android.content.Context, workerClassName: String, workerParameters: WorkerParameters) =
            AvatarWorker(
                appContext, workerParameters,
                AiNetworkModule_ProvideYouniverseApiFactory.provideYouniverseApi(http, cache, baseUrls),
                AiNetworkModule_ProvideAvatarApiFactory.provideAvatarApi(http, cache, baseUrls),
                RunningWorkUseCase(), ServerAnalytics(NoAnalytics, uuids), avatarAnalytics, network,
            )
    }

    /**
     * The future is already completed, so the worker's progress and foreground updates built from
     * it finish at once.
     */
    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    /**
     * The shadow lets the tests read posted notifications by their id.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun twoSelfiesAreUploadedAndThePolledGenerationEndsInTheResultNotification() {
        // An empty hook leaves the generation to run on to its results.
        assertEquals(ListenableWorker.Result.success(), createAndPoll { })
        assertNotNull(notifications.getNotification(338))
    }

    /** The worker reads the job's current status, not the copy the results screen left in the cache. */
    @Test
    fun aGenerationCancelledAfterCreationEndsWithoutTheResultNotification() {
        // The hook lists the server's generation jobs and cancels the first with a PUT that has an
        // empty body.
        val result = createAndPoll {
            val jobs = http.newCall(Request.Builder().url(StandIns.url("avatars") + "youniverse/api/v2/generation_jobs").build()).execute()
                .use { JSONObject(it.body!!.string()).getJSONArray("jobs") }
            http.newCall(Request.Builder().url(StandIns.url("avatars") + "youniverse/api/v2/generation_jobs/${jobs.getJSONObject(0).getString("job_id")}/cancel")
                .put(ByteArray(0).toRequestBody()).build()).execute().close()
        }
        // The worker fails because it sees the cancelled status, although the results load ran
        // before the cancel.
        assertEquals(ListenableWorker.Result.failure(), result)
        assertNull(notifications.getNotification(338))
    }

    /** Creates a generation from the create screen, runs [onServer] once the results screen has loaded, then polls. */
    private fun createAndPoll(onServer: () -> Unit): ListenableWorker.Result {
        // Here WorkManager queues the work and runs none.
        val configuration = Configuration.Builder().setExecutor { }.setTaskExecutor { it.run() }.setWorkerFactory(workers).build()
        // The inline task executor does enqueue bookkeeping on the calling thread, while the empty
        // executor starts no worker. The delegate makes WorkManager.getInstance return this
        // instance for the view model and for the lookup below.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))

        val library = MediaStoreImages.install()
        // The two selfies stored in the "Camera" album become the individual's photos handed to
        // the view model.
        val selfies = listOf(library.add("Camera", MediaStoreImages.portrait()), library.add("Camera", MediaStoreImages.portrait()))
        val pack = AvatarPackGroup("portrait", "Portrait", "", false, false, false, false,
            listOf(AvatarPackGroup.AvatarPack("portrait", ConceptType.PERSON)), "", null, null, "portrait")
        // The use case is built with the same client, cache and analytics as the worker, as the
        // app's component would build it.
        val useCase = AvatarCreateUseCase(app, photoleapBilling(app),
            AiNetworkModule_ProvideAvatarApiFactory.provideAvatarApi(http, cache, baseUrls),
            DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()), ServerAnalytics(NoAnalytics, uuids), avatarAnalytics, network)
        // The SavedStateHandle carries the pack and the individual under the view model's own
        // argument keys.
        val viewModel = AvatarCreateViewModel(
            DefaultDispatchers.INSTANCE, AuthInfo(SignedOut), useCase, PermissionAnalytics(NoAnalytics, FlowIdState(uuids)),
            SavedStateHandle(mapOf(AvatarCreateViewModel.ARG_PACK_GROUP_KEY to pack,
                AvatarCreateViewModel.ARG_INDIVIDUAL_KEY to Individual(selfies, ConceptType.PERSON))),
            GlobalRateLimitModule_ProvideAvatarConceptRateLimitFactory.createAvatarConceptRateLimit(PrefsModule_ProvidePrefsFactory.providePrefs(app), DefaultFlags),
            AvatarUploadAnalytics(NoAnalytics, uuids),
        )
        // The collector may append on whatever thread sends to the channel while waitUntil reads,
        // so the list must tolerate concurrent access.
        val actions = CopyOnWriteArrayList<AvatarCreateViewModel.Action>()
        // With Unconfined, collection starts at once on this thread, before beginUpload, so no
        // action sent during the upload is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { for (action in viewModel.actionChannel) actions += action }

        // The user signed in, so the screen starts the upload.
        viewModel.beginUpload()
        // OpenResult is the sign that the upload and generation start finished, allowing up to
        // 30_000 for the server round trips.
        waitUntil(30_000) { AvatarCreateViewModel.Action.OpenResult in actions }
        assertEquals(AvatarCreateViewModel.UIState.None, viewModel.uiState.value)
        // Exactly one work item with the AvatarWorker tag must be queued, and it is unfinished
        // because the executor never runs it.
        val work = WorkManager.getInstance(app).getWorkInfosByTag("AvatarWorker").get().single()
        assertFalse(work.state.isFinished)
        // The results screen the create screen opens loads the generations
        val results = AvatarResultUseCase(AiNetworkModule_ProvideYouniverseApiFactory.provideYouniverseApi(http, cache, baseUrls),
            AiNetworkModule_ProvideAvatarApiFactory.provideAvatarApi(http, cache, baseUrls), Gson(), photoleapBilling(app), cache,
            RunningWorkUseCase(), DefaultDispatchers.INSTANCE, ServerAnalytics(NoAnalytics, uuids), avatarAnalytics, network)
        // runBlocking waits for the jobs to load, and getOrThrow fails the test if the load
        // failed.
        runBlocking { results.fetchJobsComposite(false).getOrThrow() }
        // The hook runs after the results load, so any change on the server comes later than the
        // data loaded there.
        onServer()

        // The queued worker, as WorkManager builds it (its minute-long waits pass in virtual time).
        val worker = workers.createWorkerWithDefaultFallback(app, AvatarWorker::class.java.name, WorkerParameters(
            work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, configuration.executor,
            WorkManagerTaskExecutor(configuration.taskExecutor), workers,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )) as AvatarWorker
        // lateinit lets the runTest lambda assign the result that is returned afterwards.
        lateinit var result: ListenableWorker.Result
        // runTest runs the suspending doWork with delays skipped in virtual time.
        runTest { result = worker.doWork() }
        return result
    }
}
