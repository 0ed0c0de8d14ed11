/*
 * Schedules background downloads of remote config files through WorkManager and tells observers
 * when a download finishes. fetchConfig serializes the ConfigFile to JSON as the worker input,
 * enqueues it as unique work per filename, and watches that request's WorkInfo. On success it
 * pushes the ConfigFile into a shared flow, which observeConfig filters for each file. Reads and
 * availability checks go straight to the local file that the worker writes.
 */
package com.dravelin.libRemoteConfig

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.lifecycle.Observer
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

class DefaultConfigFetcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : ConfigFetcher {
    private val workManager = WorkManager.getInstance(context)
    /**
     * There is no replay, so only collectors that are active when a fetch succeeds receive it. The
     * single extra buffer slot with DROP_OLDEST means tryEmit never fails and drops the oldest
     * undelivered result.
     */
    private val configResultFlow = MutableSharedFlow<ConfigFile>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun fetchConfig(config: ConfigFile, expedited: Boolean): Operation {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val fetchRequest = OneTimeWorkRequestBuilder<FetchConfigWorker>()
            .setConstraints(constraints)
            .setInputData(
                Data.Builder()
                    .putString("config", gson.toJson(config))
                    .build()
            )
            .apply {
                if (expedited) {
                    // Expedited work is only requested above R, that is on API 31 and up. Once the
                    // expedited quota runs out, the request runs as ordinary work.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    }
                }
            }
            .build()

        // REPLACE cancels any pending or running fetch for the same filename, so only the latest
        // request for a file stays active.
        val operation = workManager.beginUniqueWork(
            "fetch_config_${config.filename}",
            ExistingWorkPolicy.REPLACE,
            fetchRequest
        ).enqueue()

        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(fetchRequest.id)
        // observeForever has no lifecycle owner, so the observer removes itself once the work is
        // finished (succeeded, failed or cancelled) or its info is gone. LiveData requires this
        // call on the main thread.
        workInfoLiveData.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                if (value?.state == WorkInfo.State.SUCCEEDED) {
                    configResultFlow.tryEmit(config)
                }
                if (value == null || value.state.isFinished) {
                    workInfoLiveData.removeObserver(this)
                }
            }
        })

        return operation
    }

    override fun observeConfig(configFile: ConfigFile): Flow<ConfigFile> {
        return configResultFlow.filter { it == configFile }
    }

    override fun isConfigAvailable(configFile: ConfigFile): Boolean {
        return configFile.getConfigFileLocation(context).exists()
    }

    /**
     * Re-enqueues every fetch recorded for the session with its own expedited flag. Nothing is
     * deleted here, so files still within their fetch frequency are kept.
     */
    override fun clearCache() {
        ConfigFile.sessionFetchConfigFiles
            .forEach { (file, expedited) ->
                fetchConfig(file, expedited)
            }
    }

    override fun readConfigValue(configFile: ConfigFile): String? {
        return try {
            configFile.getConfigFileLocation(context)
                .inputStream().reader().use { it.readText() }
        } catch (exp: FileNotFoundException) {
            // A missing file yields null, but other I/O errors still propagate.
            null
        }
    }
}
