/*
 * Kind 0 shows the controller's presenter. Any other kind hides it, then runs every pending
 * callback in order and clears the list, so each callback runs once.
 */
package unnamed

import com.dravelin.common.ui.ProgressController

class ProgressControllerRunnable(val controller: ProgressController, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> controller.presenter.show()
            else -> {
                controller.presenter.hide()
                for (pendingCallback in controller.pendingCallbacks) {
                    pendingCallback.run()
                }
                controller.pendingCallbacks.clear()
            }
        }
    }
}
