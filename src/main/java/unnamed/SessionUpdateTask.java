package unnamed;

import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.render.PixaloopAnimator;
import com.dravelin.pixaloop.render.PixaloopRenderer;

/**
 * Applies a session to the animator's active renderer, on the render thread (kind 1, the only
 * one called). Without a loaded renderer there is nothing to apply it to.
 */
public final class SessionUpdateTask implements Runnable {
    public final PixaloopAnimator animator;
    public final SessionState session;
    public final boolean isSessionChange;
    public final int kind;

    public SessionUpdateTask(
            PixaloopAnimator animator, SessionState session, boolean isSessionChange, int kind) {
        this.animator = animator;
        this.session = session;
        this.isSessionChange = isSessionChange;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PixaloopRenderer renderer = animator.activeRenderer.getRenderer().orElse(null);
        if (renderer != null) {
            renderer.sessionState = session;
        }
    }
}
