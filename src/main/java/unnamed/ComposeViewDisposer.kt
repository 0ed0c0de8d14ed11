/*
 * Disposes the given Compose view's composition once the observed lifecycle sends ON_DESTROY;
 * every other event is ignored, so the owner it is registered on decides when composition ends.
 */
package unnamed

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ComposeViewDisposer(private val view: AbstractComposeView): LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            view.disposeComposition()
        }
    }
}
