package unnamed

import android.content.SharedPreferences
import kotlin.jvm.functions.Function0

class PreferenceChangeListener(val callback: Function0<Unit>) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Runs on every change to any key. The key and preferences are not read.
        callback.invoke()
    }
}
