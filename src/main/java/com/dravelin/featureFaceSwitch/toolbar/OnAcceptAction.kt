/*
 * Accepts the face switch for freemium or premium users and sends a subscription launch event for
 * everyone else. For allowed users it squashes the current branch into its parent. When
 * replaceFace is set, it also marks loading, starts clearing the target texture group and sets
 * processing. It then clears loading under the same key and calls onSuccess.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import kotlinx.coroutines.launch
import timber.log.Timber

internal class OnAcceptAction(
    private val viewModel: FaceSwitchFeatureViewModel,
    private val replaceFace: Boolean,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        if (viewModel.billing.isFreemiumOrPremium()) {
            Timber.tag("FaceSwitchToolbarUseCase").a("accept clicked, user premium: true")
            viewModel.projectState.squashBranchAndMergeToParent()
            // Unique key identifying this loading request
            val loadingKey = Any()
            if (replaceFace) {
                viewModel.featureLoadingUseCase.setLoading(loadingKey, true)
                // The clear runs in unboundedScope and is not awaited, so loading is turned off
                // and onSuccess runs before the clear finishes.
                viewModel.unboundedScope.launch {
                    ClearTextureGroupAction(viewModel).run()
                }
                viewModel.processingState.value = true
            }
            viewModel.featureLoadingUseCase.setLoading(loadingKey, false)
            onSuccess()
        } else {
            viewModel.toolbarLaunchBus.send(ToolbarLaunchEvent.LaunchOpenSubscription("faceswap"))
        }
    }
}
