/*
 * Downloads one remote config file as a WorkManager job and stores it at the file's local
 * location. doWork decodes the ConfigFile from the "config" input. It skips the network when the
 * stored copy is newer than its fetch frequency, and otherwise calls fetchFile. fetchFile builds
 * the URL from the base URL type and moves the downloaded body into place through a temporary
 * file. Every error path returns failure, never retry.
 */
package com.dravelin.libRemoteConfig

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.dravelin.libAiNetwork.predict.RemoteConfigApi
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File

@HiltWorker
class FetchConfigWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val api: RemoteConfigApi,
    private val baseUrlProvider: BaseUrlProvider,
    private val gson: Gson
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        // For use with work manager
        const val CONFIG_INPUT_ID = "config"
    }

    override suspend fun doWork(): Result {
        val config = try {
            inputData.getString(CONFIG_INPUT_ID)?.let {
                gson.fromJson(it, ConfigFile::class.java)
            }
        } catch (exp: Exception) {
            // Malformed JSON fails the work instead of throwing, and a missing input string fails
            // through the elvis below.
            return Result.failure()
        } ?: return Result.failure()

        val configLocation = config.getConfigFileLocation(appContext)
        // Example: with a one-hour fetch frequency and a file modified 30 minutes ago, 1,800,000
        // <= 3,600,000 ms. The copy counts as fresh and the work succeeds, so the fetcher still
        // emits the config.
        val cachedFileAge = System.currentTimeMillis() - configLocation.lastModified()
        if (configLocation.exists() &&
            cachedFileAge
            <= config.fetchFrequency.value.inWholeMilliseconds
        ) {
            return Result.success()
        }

        return fetchFile(config, configLocation)
    }

    private suspend fun fetchFile(
        configFile: ConfigFile,
        fileDestination: File
    ): Result {
        val location = configFile.remoteLocationUrl
        // Each config type is read from a fixed location
        val reqLink = when (configFile.baseUrlType) {
            // %s is replaced by the remote location.
            BaseUrlType.TrendingRail -> "${BuildConfig.CDN_URL}ODR/Configuration/Trending/%s.json".format(location)
            BaseUrlType.T2I -> "${BuildConfig.IMAGES_URL}$location"
            BaseUrlType.CustomPrompt -> "${BuildConfig.PROMPTS_URL}app/%s".format(location)
            BaseUrlType.Presets -> "${BuildConfig.CDN_URL}ODR/Configuration/%s.json".format(location)
            BaseUrlType.Props -> "${BuildConfig.CDN_URL}ODR/Configuration/AITransform/Props/%s.json".format(location)
            BaseUrlType.Home -> "${BuildConfig.CDN_URL}ODR/Configuration/HomeScreen/%s.json".format(location)
            BaseUrlType.Atlas -> "${BuildConfig.FEEDS_URL}atlas-prd-feed-i18n/$location"
        }

        // Any non-2xx response fails the work without retrying.
        val result = api.fetchConfig(reqLink)!!

        if (!result.isSuccessful) {
            return Result.failure()
        }

        // Writing to a temporary file in cacheDir first means the destination is only replaced
        // after the whole body has been written.
        val tmpFile = File.createTempFile(configFile.filename, ".tmp", appContext.cacheDir)
        try {
            result.body()?.bytes()?.let {
                tmpFile.writeBytes(it)
                val isSuccess = tmpFile.renameTo(fileDestination)
                tmpFile.delete()

                return if (isSuccess) Result.success() else Result.failure()
            }

            // Reached only when the response has no body.
            return Result.failure()
        } finally {
            // Deletes the temporary file on every path, including exceptions thrown while writing.
            tmpFile.delete()
        }
    }
}
