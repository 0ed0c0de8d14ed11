package unnamed

import android.view.ViewTreeObserver

import androidx.compose.ui.focus.FocusManagerKt
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.AndroidComposeView

class TouchModeChangeListener(private val view: AndroidComposeView) :
    ViewTreeObserver.OnTouchModeChangeListener {

    // Switches the view's input mode between touch and keyboard, then updates its focus state.
    override fun onTouchModeChanged(isInTouchMode: Boolean) {
        // Each branch assigns a fixed value rather than toggling, so repeated calls with the same
        // flag give the same result.
        if (isInTouchMode) {
            view.D0.run {
                b.value = InputMode(1)
            }
        } else {
            view.D0.run {
                b.value = InputMode(2)
            }
        }
        // This runs after either branch, so it always sees the newly set input mode.
        FocusManagerKt.b(view.f.a)
    }
}
