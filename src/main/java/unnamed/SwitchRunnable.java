/*
 * Runnable that performs one of three androidx activity actions on target; switching_field also
 * fixes the type target must have.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;

public final class SwitchRunnable implements Runnable {
    public final int switching_field;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                // Case 1 expects a ComponentDialog; any other value expects an
                // OnBackPressedDispatcher and calls c. A target of the wrong type throws
                // ClassCastException when run.
                ComponentDialog.a((ComponentDialog) this.target);
                return;
            default:
                ((OnBackPressedDispatcher) this.target).c();
                return;
        }
    }

    public SwitchRunnable(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }
}
