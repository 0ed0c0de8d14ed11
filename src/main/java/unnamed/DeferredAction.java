/*
 * RxJava Action that runs one of three side effects on target, chosen by kind: log a warning
 * message, reset a state machine, or resume the export renderer.
 */
package unnamed;

import com.dravelin.common.utils.android.MainThreadUtils;
import com.dravelin.pixaloop.export.ExportViewModel;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;
import com.dravelin.pixaloop.util.ActionAcceptanceStateMachine;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class DeferredAction implements Action {
    public final int kind;
    public final Object target;

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0: {
                String message = (String) this.target;
                // The tag is set right before the call because Timber applies a tag only to the
                // next log call.
                Timber.tag("EditViewModel").w(message);
                return;
            }
            case 1:
                ((ActionAcceptanceStateMachine) this.target).reset();
                return;
            default: {
                ActiveRenderer activeRenderer = ((ExportViewModel) this.target).activeRenderer;
                // Runs before paused is touched. The flag is cleared before resume(), so a paused
                // renderer is resumed and a running one is left alone.
                MainThreadUtils.assertMainThread();
                if (activeRenderer.paused) {
                    activeRenderer.paused = false;
                    activeRenderer.resume();
                }
                return;
            }
        }
    }

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
