/*
 * Reacts on MainActivity to values from RxJava streams, with the branch chosen by variant. Variant
 * 0 re-applies the screen orientation on every emitted Long and ignores its value. Any other
 * variant takes an Optional and may send the user to the client home and close the activity.
 */
package unnamed;

import com.dravelin.pixaloop.ApplicationConfigProvider;
import com.dravelin.pixaloop.mainActivity.MainActivity;
import com.dravelin.pixaloop.ui.screen_orientation.ScreenOrientationUtils;

import io.reactivex.functions.Consumer;

import java.util.Objects;
import java.util.Optional;

public final class MainActivityConsumer implements Consumer {
    public final MainActivity activity;
    public final int variant;

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = this.activity;
                Long ignored = (Long) obj;
                ScreenOrientationUtils.updateOrientation(mainActivity);
                return;
            default:
                mainActivity = this.activity;
                Optional optional = (Optional) obj;
                Objects.requireNonNull(mainActivity);
                // The client home opens and the activity finishes only when the Optional is empty
                // and the redirect-to-client config flag is set. A present value or a false flag
                // does nothing, and the flag is not even read when the Optional holds a value.
                if (!optional.isPresent() && ApplicationConfigProvider.INSTANCE.getConfig().getRedirectToClient()) {
                    mainActivity.clientNavigator.openHome(mainActivity);
                    mainActivity.finish();
                    return;
                }
                return;
        }
    }

    public MainActivityConsumer(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }
}
