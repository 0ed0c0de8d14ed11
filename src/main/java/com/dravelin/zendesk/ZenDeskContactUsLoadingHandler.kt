package com.dravelin.zendesk

import com.dravelin.common.ui.ProgressController

internal class ZenDeskContactUsLoadingHandler(private val fragment: ZenDeskContactUsFragment) :
    LoadingHandler {

    override fun onLoadingStarted() {
        // No throttle delay, so the bar appears at once; hide timeout is 500 ms.
        fragment.progressController.show(throttleDelayMs = 0, hideTimeoutMs = 500)
    }

    override fun onLoadingFinished() {
        // The hide is scheduled through the controller, not done directly.
        ProgressController.scheduleHide(fragment.progressController)
    }
}
