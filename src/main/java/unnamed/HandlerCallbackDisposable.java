/*
 * Cancels a runnable posted to a coroutine HandlerContext's handler when disposed. removeCallbacks
 * drops every still-pending post of that exact runnable and does nothing if it has already run.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackDisposable implements DisposableHandle {
    public final Runnable callback;
    public final kotlinx.coroutines.android.HandlerContext handlerContext;

    public HandlerCallbackDisposable(kotlinx.coroutines.android.HandlerContext handlerContext, Runnable callback) {
        this.handlerContext = handlerContext;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.handlerContext.handler.removeCallbacks(this.callback);
    }
}
