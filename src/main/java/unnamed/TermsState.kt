package unnamed

import android.content.SharedPreferences

/**
 * A listener of the terms-and-conditions preferences. TAndCPrefs holds it, since SharedPreferences
 * keeps its change listeners only weakly.
 */
abstract class TermsState : SharedPreferences.OnSharedPreferenceChangeListener
