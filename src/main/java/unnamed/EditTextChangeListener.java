/*
 * Handles a change to a settings text field by storing the typed URL in the fragment's remote
 * resources configuration and refreshing the summary. Mode 0 sets the API base URL and any other
 * mode sets the CDN base URL. Both use the same summary format string.
 */
package unnamed;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.settings.SettingsFragment;

public final class EditTextChangeListener implements Preference.OnPreferenceChangeListener {
    public final int mode;
    public final SettingsFragment fragment;
    public final EditTextPreference preference;

    public EditTextChangeListener(SettingsFragment settingsFragment, EditTextPreference preference, int mode) {
        this.mode = mode;
        this.fragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changed, Object newValue) {
        switch (this.mode) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Preference preference = this.preference;
                // The text is not checked, so an empty or malformed value is stored and shown as
                // it is.
                settingsFragment.remoteResourcesConfiguration.apiBaseUrl = (String) newValue;
                preference.setSummary(String.format(settingsFragment.getResources().getString(R.string.settings_url_summary), newValue));
                // Returning true lets the preference keep the new text.
                return true;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                Preference preference2 = this.preference;
                settingsFragment2.remoteResourcesConfiguration.cdnBaseUrl = (String) newValue;
                preference2.setSummary(String.format(settingsFragment2.getResources().getString(R.string.settings_url_summary), newValue));
                return true;
        }
    }
}
