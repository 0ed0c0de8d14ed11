package unnamed

import android.content.SharedPreferences
import com.dravelin.libUtil.prefs.TAndCPrefs

/** On each change of the terms preferences, tells [onTermsChanged] whether the terms are now seen. */
class TermsStateListener(
    private val prefs: TAndCPrefs,
    private val onTermsChanged: (Boolean) -> Unit,
) : TermsState() {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        onTermsChanged(prefs.hasSeenTerms())
    }
}
