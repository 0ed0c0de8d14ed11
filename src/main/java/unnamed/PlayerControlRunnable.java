/*
 * Makes one call on a LegacyPlayerControlView when run: switching_field 0 calls i(), and every
 * other value calls b().
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlRunnable implements Runnable {
    public final int switching_field;
    public final LegacyPlayerControlView view;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switching_field;
        if (i == 0) {
            int f0 = LegacyPlayerControlView.F0;
            this.view.i();
        } else {
            // Negative values and values above 1 also take this branch.
            this.view.b();
        }
    }

    public PlayerControlRunnable(LegacyPlayerControlView legacyPlayerControlView, int i) {
        this.switching_field = i;
        this.view = legacyPlayerControlView;
    }
}
