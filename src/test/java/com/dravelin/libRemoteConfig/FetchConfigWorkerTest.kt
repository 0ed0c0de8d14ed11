/*
 * Runs DefaultConfigFetcher against a WorkManager with synchronous executors, whose workers are
 * built the way the app builds them, with HTTP going to a server whose address comes from
 * StandIns. Setup installs that WorkManager as the process singleton before the fetcher is made,
 * so the fetcher's enqueue lands there. Each test prepares the server or the local store, asks for
 * a fetch, polls the unique work until it finishes, and then reads the config store.
 */
package com.dravelin.libRemoteConfig

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dravelin.libAiNetwork.di.AiNetworkModule_RemoteConfigApiFactory
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.standins.StandIns
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The config fetcher enqueues the worker, which downloads the file from the config server
 * (its stand-in on this machine) into the app's config store.
 */
@RunWith(RobolectricTestRunner::class)
class FetchConfigWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One client serves both the worker's config API and the put helper that fills the server.
     */
    private val http = OkHttpClient()
    private lateinit var fetcher: DefaultConfigFetcher

    @Before
    fun setUp() {
        // The worker is built the way the app's worker factory builds it.
        val factory = object : WorkerFactory() {
            // A FetchConfigWorker is returned whatever class name is asked for, so
            // FetchConfigWorker is the only worker this setup can build.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                FetchConfigWorker(
                    appContext, workerParameters,
                    AiNetworkModule_RemoteConfigApiFactory.provideRemoteConfigApi(http, appContext, DefaultBaseUrlProvider(appContext)),
                    DefaultBaseUrlProvider(appContext), Gson()
                )
        }
        // WorkManager on a synchronous executor and an in-memory database (what work-testing does)
        val configuration = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }
            .setWorkerFactory(factory).build()
        // setDelegate makes WorkManager.getInstance return this instance; the task executor wraps
        // the configuration's run-in-place one, so WorkManager's internal tasks also run on the
        // calling thread.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        fetcher = DefaultConfigFetcher(context, Gson())
    }

    @Test
    fun fetchedFileIsStoredAndRead() {
        val banners = """[{"deeplink":{"android_asset":"photoleap://aiavatars/result?bundleType=sitcom"}}]"""
        // The JSON is uploaded under the path the Banner config is downloaded from.
        put("ODR/Configuration/HomeScreen/BannerConfig.json", banners)

        fetcher.fetchConfig(ConfigFile.Banner, true)

        // The unique work name is fetch_config_ followed by the file's base name.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished("fetch_config_BannerConfig"))
        assertEquals(true, fetcher.isConfigAvailable(ConfigFile.Banner))
        // The stored text must equal the upload byte for byte.
        assertEquals(banners, fetcher.readConfigValue(ConfigFile.Banner))
    }

    @Test
    fun failedDownloadKeepsTheStoredFile() {
        // The config server has no props file
        ConfigFile.AiTransformProps.getConfigFileLocation(context).writeText("""{"props":[]}""")

        // The server has nothing at this file's path, so the download fails.
        fetcher.fetchConfig(ConfigFile.AiTransformProps, false)

        // A failed download ends the work as FAILED and leaves the file written beforehand
        // readable.
        assertEquals(WorkInfo.State.FAILED, awaitFinished("fetch_config_AiTransformProps"))
        assertEquals("""{"props":[]}""", fetcher.readConfigValue(ConfigFile.AiTransformProps))
    }

    private fun put(path: String, content: String) {
        // A PUT stores the body at that path, so the worker's later download finds it; close
        // releases the response.
        val request = Request.Builder().url(StandIns.url("cdn") + path)
            .put(content.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().close()
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round so work posted
     * there can run, and throws with the current work infos if the work never finishes.
     */
    private fun awaitFinished(uniqueName: String): WorkInfo.State {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // single() expects exactly one work entry under the unique name.
            val state = WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get().single().state
            if (state.isFinished) return state
            Thread.sleep(20)
        }
        error("$uniqueName did not finish: " + WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get())
    }
}
