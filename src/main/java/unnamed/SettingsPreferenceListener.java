/*
 * Performs the settings screen's actions for one SettingsFragment. These are opening the licenses
 * screen, opening the privacy, terms and usage links, confirming a remote download, and confirming
 * a switch of assets mode. It also stores a remote resources selection and reports the results of
 * remote asset and project updates. Each callback reads the fragment's fields and resources at
 * call time. Paths that call requireContext throw if the fragment is not attached.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.common.utils.android.IntentUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.settings.LicensesFragment;
import com.dravelin.pixaloop.settings.SettingsFragment;

import io.reactivex.functions.Consumer;

import java.util.Map;

import timber.log.Timber;

/**
 * One object serves preference clicks, preference changes and Rx results. kind selects the
 * behaviour separately in each callback, so the same number means different actions in
 * onPreferenceChange(), accept() and onPreferenceClick().
 */
public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, Consumer {
    // Selects which settings action the callback performs.
    public final int kind;
    /**
     * This is the fragment whose fields, resources and fragment manager every action reads or
     * changes.
     */
    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Here, kind 4 stores the new value as a String. Every other kind expects a Boolean, and
        // a non-Boolean value throws ClassCastException.
        if (this.kind != 4) {
            // Turning the switch on is accepted at once; only turning it off shows the
            // confirmation dialog.
            SettingsFragment settingsFragment = this.fragment;
            if (!((Boolean) newValue).booleanValue()) {
                // Two string resources are joined with two HTML line breaks and parsed with flag 0
                // (legacy mode), so markup in the resources, such as links, is rendered.
                Spanned message = Html.fromHtml(settingsFragment.getString(R.string.settings_dialog_switch_assets_mode) + "<br><br>" + settingsFragment.getString(R.string.settings_dialog_switch_assets_mode_extra), 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.requireContext(), R.style.Pixaloop_AlertDialog);
                builder.setTitle(R.string.change_configuration);
                builder.setMessage(message);
                // The message TextView exists only once show() has built the dialog, which is why
                // it is looked up on the shown dialog and may still be null.
                TextView textView = (TextView) builder.setNegativeButton(R.string.cancel, DialogDismissListener.renameDismiss).setPositiveButton(R.string.ok, new SettingsDialogClickListener(settingsFragment, 1)).show().findViewById(android.R.id.message);
                if (textView != null) {
                    // LinkMovementMethod makes links in the parsed HTML message respond to taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Returning false rejects the change, so the preference keeps its current value.
                // The dialog's OK button is wired to SettingsDialogClickListener with kind 1.
                return false;
            }
        } else {
            // The field is written before the preference framework persists the value, which
            // happens only after this method returns true.
            this.fragment.remoteResourcesConfiguration.selectedValue = (String) newValue;
        }
        // Returning true lets the preference framework store the new value. This is reached for
        // kind 4 and for any other kind whose new value is true.
        return true;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Kinds 0 and 2 handle success values and the rest handle errors: 0 and 1 cover the remote
        // assets update, 2 and the default cover the remote projects update.
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Map map = (Map) obj;
                // The provider is refreshed from the remote assets manager first, so
                // getConfiguration() on the next line returns the updated configuration that is
                // passed along with the map.
                settingsFragment.proFeaturesConfigurationProvider.update(settingsFragment.remoteAssetsManager);
                settingsFragment.featureItemsRepository.updateFeatureItems(map, settingsFragment.proFeaturesConfigurationProvider.getConfiguration());
                settingsFragment.showMessage("Done updating remote assets");
                return;
            case 1:
                SettingsFragment settingsFragment2 = this.fragment;
                Throwable assetsError = (Throwable) obj;
                // If the error has no message, Java string concatenation appends the text null.
                String assetsMessage = "Failed download remote assets descriptor file or update feature items: " + assetsError.getMessage();
                settingsFragment2.showMessage(assetsMessage);
                // The same text is shown to the user and logged at error level under the tag
                // SettingsFragment.
                Timber.tag("SettingsFragment").e(assetsMessage);
                return;
            case 2:
                SettingsFragment settingsFragment3 = this.fragment;
                // The emitted value is ignored for this success case.
                settingsFragment3.showMessage("Done updating remote projects");
                return;
            default:
                SettingsFragment settingsFragment4 = this.fragment;
                Throwable projectsError = (Throwable) obj;
                String projectsMessage = "Error occurred while attempting to download rod projects descriptor" + projectsError.getMessage();
                settingsFragment4.showMessage(projectsMessage);
                Timber.tag("SettingsFragment").e(projectsMessage);
                return;
        }
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        // Every branch returns true, so the click counts as handled whether or not the action
        // succeeded.
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                // This replaces the content of settings_content with a new LicensesFragment tagged
                // licenseFragment; the fragment is created through a constructor reference.
                FragmentUtils.replaceFragment(settingsFragment.getFragmentManager(), LicensesFragment::new, R.id.settings_content, "licenseFragment", true);
                return true;
            case 1:
                SettingsFragment settingsFragment2 = this.fragment;
                // Kinds 1, 2 and 3 differ only in the URL resource they open (privacy_url,
                // terms_url, usage_url). Whenever openUrl returns false, the no_browser_message
                // string is shown.
                if (!IntentUtils.openUrl(settingsFragment2.requireContext(), settingsFragment2.getResources().getString(R.string.privacy_url))) {
                    settingsFragment2.showMessage(settingsFragment2.getResources().getString(R.string.no_browser_message));
                    return true;
                }
                return true;
            case 2:
                SettingsFragment settingsFragment3 = this.fragment;
                if (!IntentUtils.openUrl(settingsFragment3.requireContext(), settingsFragment3.getResources().getString(R.string.terms_url))) {
                    settingsFragment3.showMessage(settingsFragment3.getResources().getString(R.string.no_browser_message));
                    return true;
                }
                return true;
            case 3:
                SettingsFragment settingsFragment4 = this.fragment;
                if (!IntentUtils.openUrl(settingsFragment4.requireContext(), settingsFragment4.getResources().getString(R.string.usage_url))) {
                    settingsFragment4.showMessage(settingsFragment4.getResources().getString(R.string.no_browser_message));
                    return true;
                }
                return true;
            default:
                SettingsFragment settingsFragment5 = this.fragment;
                // One kind-0 listener serves both buttons; a dialog click listener is told which
                // button was pressed, so it can tell Yes from Abort.
                SettingsDialogClickListener settingsDialogClickListener = new SettingsDialogClickListener(settingsFragment5, 0);
                // getContext() is used here rather than requireContext(), so no attachment check
                // runs before the builder is created.
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment5.getContext(), R.style.Pixaloop_AlertDialog);
                StringBuilder text = StringBuilderHelper.of("Download ");
                text.append(settingsFragment5.remoteAssetsManager.getDownloadName());
                text.append(" ?");
                builder.setMessage(text.toString());
                builder.setPositiveButton("Yes", settingsDialogClickListener);
                builder.setNegativeButton("Abort", settingsDialogClickListener);
                builder.show();
                return true;
        }
    }
}
