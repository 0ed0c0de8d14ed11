/*
 * Handles a click by calling PlayerControlView.a on the stored control view; the switch has only a
 * default branch, so the variant has no effect on what runs.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int variant;
    public final PlayerControlView controlView;

    public PlayerControlClickListener(PlayerControlView playerControlView, int i) {
        this.variant = i;
        this.controlView = playerControlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            default:
                PlayerControlView.a(this.controlView);
                return;
        }
    }
}
