/*
 * Runs the callback on every preference change, whatever the preferences object or key.
 */
package unnamed

import android.content.SharedPreferences

class PreferenceChangeListener(val callback: () -> Unit) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        callback.invoke()
    }
}
