/*
 * Swaps or detaches the delegate of a RenderEngine when run. Kind 0 logs the change, removes any
 * previous delegate, installs the new one, calls its onAttached and then gives it the engine's
 * current width and height. Any other kind only removes the given delegate.
 */
package unnamed;

import com.dravelin.common.render.RenderEngine;

import java.util.Objects;

import timber.log.Timber;

public final class RenderEngineDelegateTask implements Runnable {
    public final int kind;
    public final RenderEngine renderEngine;
    public final RenderEngine.RenderEngineDelegate delegate;

    public RenderEngineDelegateTask(RenderEngine renderEngine, RenderEngine.RenderEngineDelegate delegate, int kind) {
        this.kind = kind;
        this.renderEngine = renderEngine;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            RenderEngine renderEngine = this.renderEngine;
            RenderEngine.RenderEngineDelegate delegate = this.delegate;
            Objects.requireNonNull(renderEngine);
            Timber.Forest forest = Timber.Forest;
            forest.d(LogHelper.taggedMessage(forest, "RenderEngine", "Changing delegates: old=").append(renderEngine.delegate)
                    .append(" new=").append(delegate).toString());
            RenderEngine.RenderEngineDelegate oldDelegate = renderEngine.delegate;
            // With no earlier delegate, removal is skipped, so a first attach works.
            if (oldDelegate != null) {
                renderEngine.removeDelegate(oldDelegate);
            }
            renderEngine.delegate = delegate;
            delegate.onAttached();
            // The size is reported right after attaching, so the new delegate learns the engine's
            // dimensions without waiting for a resize; a 1080 by 1920 engine passes 1080 and 1920.
            renderEngine.delegate.onSizeChanged(renderEngine.width, renderEngine.height);
        } else {
            this.renderEngine.removeDelegate(this.delegate);
        }
    }
}
