/*
 * Records on the controller's clock when the progress view became visible, and resets the time to
 * zero when it is hidden.
 */
package com.dravelin.common.ui

internal class ProgressControllerVisibilityCallback(val controller: ProgressController) :
    ProgressPresenter.VisibilityCallback {

    override fun onVisibilityChanged(visible: Boolean) {
        this.controller.visibleSinceMillis =
            if (visible) this.controller.timedHandler.currentTimeMillis() else 0
    }
}
