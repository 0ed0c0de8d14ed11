/*
 * Dialog click listener for the settings screen. For variant 0, the positive button refetches both
 * remote configurations: the assets fetch reports to SettingsPreferenceListener variants 0 and 1,
 * and the projects fetch is mapped to its list of remote project descriptors before reaching
 * variants 2 and 3. Any other variant turns the debug switch preference off, whichever button was
 * pressed.
 */
package unnamed;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor;
import io.reactivex.functions.Function;

import android.content.DialogInterface;

import androidx.preference.SwitchPreference;

import com.dravelin.pixaloop.settings.SettingsFragment;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Objects;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this instance handles.
    public final int variant;
    public final SettingsFragment fragment;

    public SettingsDialogClickListener(SettingsFragment settingsFragment, int variant) {
        this.variant = variant;
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Objects.requireNonNull(settingsFragment);
                // The other buttons leave the
                // configurations untouched.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Single assetsFetch = settingsFragment.remoteAssetsManager.fetchConfiguration();
                    // ConsumerSingleObserver takes the success consumer first and the error
                    // consumer second, so listener 0 receives the descriptor and listener 1 the
                    // failure.
                    assetsFetch.subscribe(new ConsumerSingleObserver(new SettingsPreferenceListener(settingsFragment, 0), new SettingsPreferenceListener(settingsFragment, 1)));
                    Single projectsFetch = settingsFragment.remoteProjectsManager.fetchConfiguration();
                    // The two fetches are subscribed independently, so either may finish or fail
                    // first; listener 2 receives only the descriptor list, not the whole projects
                    // configuration.
                    new SingleMap(projectsFetch, (Function<RemoteProjectsConfigurationDescriptor, Object>) descriptor -> descriptor.remoteProjectDescriptors).subscribe(new ConsumerSingleObserver(new SettingsPreferenceListener(settingsFragment, 2), new SettingsPreferenceListener(settingsFragment, 3)));
                }
                return;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                ((SwitchPreference) settingsFragment2.findPreference(settingsFragment2.getString(R.string.settings_key_debug_switch))).setChecked(false);
        }
    }
}
