/*
 * Checks Play in-app update info and drives the immediate update flow. isUpdateAvailable, gated by
 * the local InAppUpdates flag, creates the AppUpdateManager and asynchronously publishes one of
 * three AppUpdateAvailability states to updateAvailability, which observers collect. update reuses
 * that manager, so it must be called only after isUpdateAvailable has run with the flag on; it
 * then fetches fresh info and launches the immediate flow through the caller's launcher.
 */
package com.dravelin.libInAppUpdates

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.dravelin.libFeatureFlag.FeatureFlags
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Checks whether an in-app update is available and starts the immediate update flow.
 */
@Singleton
class AppVersionUpdateManager
@Inject constructor(
    @ApplicationContext private val context: Context,
    private val featureFlags: FeatureFlags,
) {
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var appUpdateInfoTask: Task<AppUpdateInfo>

    // Starts as NoUpdateAvailable and changes only inside the success listener, so a failed or
    // flag-disabled check leaves the previous value in place.
    val updateAvailability =
        MutableStateFlow<AppUpdateAvailability>(AppUpdateAvailability.NoUpdateAvailable)

    fun isUpdateAvailable() {
        if(!featureFlags.local(FeatureFlags.FeatureFlagEntry.InAppUpdates)) {
            return
        }

        appUpdateManager = AppUpdateManagerFactory.create(context)

        // Returns a task that you use to check for an update.
        appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // A null staleness becomes -1, which never reaches MIN_STALE_DAYS, so it is
                // treated as recent; for example 20 days gives UpdateNeeded and 3 days gives
                // RecentUpdate.
                if ((appUpdateInfo.clientVersionStalenessDays()
                        ?: -1) >= MIN_STALE_DAYS
                ) {
                    updateAvailability.value = AppUpdateAvailability.UpdateNeeded
                } else {
                    // update became available recently, won't force it.
                    updateAvailability.value = AppUpdateAvailability.RecentUpdate
                }
            } else {
                // Also covers an update that exists but does not allow the IMMEDIATE type.
                updateAvailability.value = AppUpdateAvailability.NoUpdateAvailable
            }
        }
    }

    fun update(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        // This requests fresh update info, since one AppUpdateInfo can start an update flow only
        // once.
        appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { info ->
            try {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).apply {
                        setAllowAssetPackDeletion(true)
                    }.build()
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failure to launch is only logged; updateAvailability is not changed.
                Timber.tag("AppUpdateManager")
                    .e(e, "Failed to start the flow's Activity for result")
            }
        }

    }

    companion object {
        /**
         * Days since the store learned of the update before it is marked as needed rather than
         * recent.
         */
        private const val MIN_STALE_DAYS = 14
    }
}
