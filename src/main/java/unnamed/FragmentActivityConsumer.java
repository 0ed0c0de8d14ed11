/*
 * Forwards androidx Consumer values to static FragmentActivity hooks along with the held activity.
 * Kind 0 passes a Configuration to j, and any other kind passes an Intent to i.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityConsumer implements Consumer {
    public final FragmentActivity activity;
    public final int kind;

    public FragmentActivityConsumer(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object object) {
        // The cast is unchecked, so the kind must match what this consumer is registered for. A
        // Configuration sent to a non-zero kind throws ClassCastException.
        switch (this.kind) {
            default: {
                FragmentActivity.i(this.activity, (Intent)object);
                break;
            }
            case 0: {
                FragmentActivity.j(this.activity, (Configuration)object);
            }
        }
    }
}
