/*
 * Handles editor actions from a text field: only the search action makes the fragment navigate to
 * results and reports the event as handled, while other actions return false and keep default
 * handling.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dravelin.text2image.ui.input.TextToImageInputFragment

class TextEditorActionListener(fragment: TextToImageInputFragment) : TextView.OnEditorActionListener {

    val fragment: TextToImageInputFragment

    init {
        this.fragment = fragment
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.fragment.navigateToResults()
            return true
        } else
            return false
    }
}
