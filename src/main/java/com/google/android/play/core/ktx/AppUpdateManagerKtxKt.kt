package com.google.android.play.core.ktx

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/** Requests update state by suspending the coroutine until it's known. */
private suspend fun requestAppUpdateInfo(appUpdateInfo: Task<AppUpdateInfo>): AppUpdateInfo =
    runTask(appUpdateInfo)

/**
 * Flow that checks for updates and listens for their updates.
 * Connects the updates API, listener and coroutines.
 */
fun requestUpdateFlow(manager: AppUpdateManager): Flow<AppUpdateResult> =
    callbackFlow {
        // A DOWNLOADED status ends the flow; every other install state is forwarded as InProgress.
        val globalUpdateListener = AppUpdatePassthroughListener({ installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                trySendUpdate(AppUpdateResult.Downloaded(manager))
                // The result is sent before closing, because trySend on a closed channel fails and
                // the result would be lost.
                close()
            } else {
                trySendUpdate(AppUpdateResult.InProgress(installState))
            }
        }) { close() }
        manager.b().apply {
            addOnSuccessListener(OnSuccessListener<AppUpdateInfo> { updateInfo ->
                when (updateInfo.a) {
                    // Availability is unknown, terminate the flow with failure
                    UpdateAvailability.UNKNOWN -> close(InstallException(-2))

                    // There's no update available, which is an expected value,
                    // just yield NotAvailable and close the flow
                    UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                        // Same order as above: send first, then close, or NotAvailable never
                        // reaches the collector.
                        trySendUpdate(AppUpdateResult.NotAvailable)
                        close()
                    }
                    // Options for when there's update available
                    UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        // If update is already downloaded
                        if (updateInfo.b == InstallStatus.DOWNLOADED) {
                            // Yield a result indicating the update is downloaded and close this flow
                            trySendUpdate(AppUpdateResult.Downloaded(manager))
                            close()
                        } else {
                            // Update is not downloaded yet, so register a listener
                            manager.c(globalUpdateListener)
                            // Now that there's an update available, yield a new result to the flow
                            // so the owner of the request knows about it
                            trySendUpdate(AppUpdateResult.Available(manager, updateInfo))
                        }
                    }
                }
            })
            // Closing with the exception makes collection of this flow rethrow it.
            addOnFailureListener(OnFailureListener { exception ->
                close(exception)
            })
            // Unregister the listener when the flow collection stops
            awaitClose {
                // Runs on every exit, whether a branch called close() or the collector cancelled,
                // including paths where globalUpdateListener never went to c.
                manager.d(globalUpdateListener)
            }
        }
    }

/** Suspends until [task] completes and returns its result, or throws its exception. */
private suspend fun <T> runTask(task: Task<T>, onCanceled: () -> Unit = {}): T =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation(CancelHandler().apply { callback = onCanceled })
        // A Task completes once, with either success or failure, so only one of these listeners
        // resumes the continuation.
        task.addOnSuccessListener(ResumeOnSuccessListener<T>().apply { this.continuation = continuation })
        task.addOnFailureListener(ResumeOnFailureListener().apply { this.continuation = continuation })
    }

/**
 * Returns false instead of throwing when the channel is closed or full.
 */
fun <E> SendChannel<E>.trySendUpdate(element: E): Boolean =
    !trySend(element).isFailure
