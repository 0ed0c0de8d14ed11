/*
 * A Runnable that calls a no-argument action on its view when run: type 0 casts the view to
 * DefaultTimeBar and calls h(false), and any other type casts it to PlayerControlView and calls
 * q(). A view of the wrong class throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;

public final class PlayerViewRunnable implements Runnable {
    public final int type;
    public final View view;

    public PlayerViewRunnable(final View view, final int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final int timeBarValue = DefaultTimeBar.s0;
                ((DefaultTimeBar) this.view).h(false);
                break;
            }
            default: {
                final float[] controlViewValues = PlayerControlView.Y0;
                ((PlayerControlView) this.view).q();
                break;
            }
        }
    }
}
