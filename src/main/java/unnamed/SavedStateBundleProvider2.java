/*
 * Supplies the saved-state Bundle for either a FragmentActivity or a FragmentManager, chosen by
 * variant. The target is stored as Object, so variant 0 needs a FragmentActivity and any other
 * value needs a FragmentManager. A mismatch makes a() throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateBundleProvider2 implements SavedStateRegistry.SavedStateProvider {
    public final int variant;
    public final Object target;

    @Override
    public final Bundle a() {
        switch (this.variant) {
            case 0:
                return FragmentActivity.l((FragmentActivity) this.target);
            default:
                return ((FragmentManager) this.target).n0();
        }
    }

    public SavedStateBundleProvider2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
