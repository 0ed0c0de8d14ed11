/*
 * Forwards every global layout pass of the view tree to KeyboardVisibilityUtils.notifyListeners
 * for the held instance, so its listeners are called after each layout change.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.dravelin.libUtil.utils.KeyboardVisibilityUtils;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardVisibilityUtils keyboardVisibilityUtils;

    public KeyboardLayoutListener(KeyboardVisibilityUtils keyboardVisibilityUtils) {
        this.keyboardVisibilityUtils = keyboardVisibilityUtils;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardVisibilityUtils.notifyListeners(this.keyboardVisibilityUtils);
    }
}
