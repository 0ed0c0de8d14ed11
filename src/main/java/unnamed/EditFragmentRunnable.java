/*
 * Runs one of two deferred UI actions on an EditFragment: kind 0 tells its FPS monitor that a
 * frame was drawn, and any other kind hides the title text.
 */
package unnamed;

import android.view.View;

import com.dravelin.pixaloop.edit.EditFragment;

public final class EditFragmentRunnable implements Runnable {
    public final EditFragment fragment;
    public final int kind;

    public EditFragmentRunnable(EditFragment editFragment, int kind) {
        this.kind = kind;
        this.fragment = editFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                this.fragment.fpsMonitor.onFrameDrawn();
                return;
            default:
                EditFragment editFragment = this.fragment;
                // Alpha is zeroed as well as setting View.GONE.
                editFragment.titleText.setAlpha(0.0f);
                editFragment.titleText.setVisibility(View.GONE);
                return;
        }
    }
}
