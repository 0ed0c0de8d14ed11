/*
 * Dismiss callback that records a "dismissed" analytics event with a null first argument.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class ShowRateLimitDismissAction(
    private val viewModel: FaceSwitchFeatureViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.trackEvent(null, "dismissed")
    }
}
