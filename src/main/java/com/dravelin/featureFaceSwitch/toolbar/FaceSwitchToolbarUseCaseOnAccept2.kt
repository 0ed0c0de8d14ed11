/*
 * Runs the accept step in a coroutine. For premium users it commits the editor changes, can start
 * a background project update, and then calls onDone. Users who are not premium instead get a
 * subscription-launch event for "faceswap", and onDone is not called.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

internal class FaceSwitchToolbarUseCaseOnAccept2(
    private val useCase: FaceSwitchToolbarUseCase,
    private val updateProject: Boolean,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (useCase.billing.isPremiumUser()) {
            Timber.tag("FaceSwitchToolbarUseCase")
            Timber.w("accept clicked, user premium: true")
            useCase.editor.commitChanges()
            // Token identifying this accept in the progress tracker
            val token = Any()
            if (updateProject) {
                useCase.progressTracker.setInProgress(token, true)
                // The update runs in the background scope, so this call goes on without waiting
                // for it.
                useCase.backgroundScope.launch(block = FaceSwitchToolbarUseCaseOnAccept21(useCase))
                useCase.isProcessing.value = true
            }
            // Runs whether or not updateProject is set, so the token is marked not in progress
            // before onDone is called.
            useCase.progressTracker.setInProgress(token, false)
            onDone()
        } else {
            // trySend does not suspend; if the bus cannot take the event, it is not delivered.
            useCase.launchBus.events.trySend(
                ToolbarLaunchEvent.LaunchOpenSubscription("faceswap")
            )
        }
    }
}
