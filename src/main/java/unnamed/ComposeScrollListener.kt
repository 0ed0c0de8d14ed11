package unnamed

import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Listener to receive and notify about scroll changes.
 */
class ComposeScrollListener(val view: AndroidComposeView) :
    ViewTreeObserver.OnScrollChangedListener {

    /**
     * Runs on every scroll change in the view tree, with no filtering.
     */
    override fun onScrollChanged() {
        view.Q()
    }
}
