/*
 * A Runnable that changes a ContentLoadingProgressBar's visibility when run. Kind 0 hides it with
 * View.GONE (8), and any other kind shows it with View.VISIBLE (0).
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import java.util.Objects;

public final class ProgressBarVisibilityTask implements Runnable {
    public final int kind;
    public final ContentLoadingProgressBar view;

    public ProgressBarVisibilityTask(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.kind = i;
        this.view = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        int i = ContentLoadingProgressBar.d;
        // Only 0 is tested, so every other value takes the showing path.
        switch (this.kind) {
            case 0:
                this.view.setVisibility(8);
                return;
            default:
                ContentLoadingProgressBar contentLoadingProgressBar = this.view;
                // Only the showing path checks for null up front. The hiding path fails later, at
                // setVisibility.
                Objects.requireNonNull(contentLoadingProgressBar);
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(0);
                return;
        }
    }
}
