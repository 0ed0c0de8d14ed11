/*
 * Handles a change to a settings drop-down by writing the new value into the fragment's remote
 * resources configuration and rebuilding the preference summary from a format string resource.
 * Mode 0 sets the environment, and any other mode sets the region.
 */
package unnamed;

import androidx.preference.DropDownPreference;
import androidx.preference.Preference;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.settings.SettingsFragment;

public final class DropDownChangeListener implements Preference.OnPreferenceChangeListener {
    public final int mode;
    public final SettingsFragment fragment;
    public final DropDownPreference preference;

    public DropDownChangeListener(SettingsFragment fragment, DropDownPreference preference, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changed, Object newValue) {
        switch (this.mode) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Preference preference = this.preference;
                // The cast assumes the drop-down reports a String; another type throws
                // ClassCastException before the summary changes.
                settingsFragment.remoteResourcesConfiguration.environment = (String) newValue;
                preference.setSummary(String.format(settingsFragment.getResources().getString(R.string.settings_environment_summary), newValue));
                // Returning true lets the preference keep the new value as well.
                return true;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                Preference preference2 = this.preference;
                settingsFragment2.remoteResourcesConfiguration.region = (String) newValue;
                preference2.setSummary(String.format(settingsFragment2.getResources().getString(R.string.settings_region_summary), newValue));
                return true;
        }
    }
}
