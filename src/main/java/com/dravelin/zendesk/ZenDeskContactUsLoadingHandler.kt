package com.dravelin.zendesk

import com.dravelin.common.ui.ProgressController

internal class ZenDeskContactUsLoadingHandler(private val fragment: ZenDeskContactUsFragment) :
    LoadingHandler {

    override fun onLoadingStarted() {
        // No delay, so the bar appears at once; it stays at least 500 ms.
        fragment.progressController.show(delayMillis = 0, minVisibleMillis = 500)
    }

    override fun onLoadingFinished() {
        // The hide is scheduled through the controller, not done directly.
        ProgressController.scheduleHide(fragment.progressController)
    }
}
