/*
 * Subscribe callback that tracks a "dismissed" event under "subscription", then emits a toolbar
 * event to open the subscription screen tagged "faceswap".
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

internal class ShowRateLimitSubscribeAction(
    private val viewModel: FaceSwitchFeatureViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.trackEvent("subscription", "dismissed")

        viewModel.toolbarLaunchBus.emit(
            ToolbarLaunchEvent.LaunchOpenSubscription("faceswap")
        )
    }
}
