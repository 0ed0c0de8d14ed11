/*
 * Builds the settings preference screen from XML and binds each preference either to a listener or
 * to values from the injected remote resources configuration. Dagger fills the fields in onAttach,
 * before PreferenceFragmentCompat's onCreate calls onCreatePreferences, so the configuration and
 * analytics manager are ready when read. onCreatePreferences fills titles, summaries and current
 * values, and hands click or change events to listener objects that each receive this fragment.
 * showMessage posts a long toast from any thread, and disposables is released on destroy and on
 * detach.
 */
package com.dravelin.pixaloop.settings;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.preference.DropDownPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.dravelin.common.debugMenu.DebugIdentifiersKt;
import com.dravelin.pixaloop.ApplicationConfigProvider;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver;
import com.dravelin.pixaloop.features.FeatureItemsRepository;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;
import com.dravelin.pixaloop.remote_resources.RemoteResourcesManagerConfiguration;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import unnamed.DropDownChangeListener;
import unnamed.EditTextChangeListener;
import unnamed.SettingsPreferenceListener;

public class SettingsFragment extends PreferenceFragmentCompat implements HasAndroidInjector {
  public static final int DEFAULT_REQUEST_CODE = 0;


  @Inject
  public AnalyticsEventManager analyticsEventManager;

  @Inject
  public RemoteResourcesManagerConfiguration remoteResourcesConfiguration;

  @Inject
  public RemoteAssetsManager remoteAssetsManager;

  @Inject
  public RemoteProjectsManager remoteProjectsManager;

  @Inject
  public DispatchingAndroidInjector<Object> dispatchingInjector;

  @Inject
  public FeatureItemsRepository featureItemsRepository;

  @Inject
  public ProFeaturesConfigurationProvider proFeaturesConfigurationProvider;

  /**
   * Disposed in both onDestroy and onDetach; a second dispose does nothing, and anything added
   * after disposal is disposed at once.
   */
  public CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Every key looked up below must exist in settings_preferences, because findPreference returns
    // null for an unknown key and each result is used without a check.
    setPreferencesFromResource(R.xml.settings_preferences, rootKey);

    // Returning false marks the click as not handled, so the preference's default click handling
    // still runs.
    findPreference(getString(R.string.settings_key_licenses)).setOnPreferenceClickListener(preference -> false);

    // The integer passed to SettingsPreferenceListener differs per preference: 0 clear cache, 1
    // clear projects, 2 what's new, 3 onboarding, 4 app secret, 5 reset onboarding and 6 this
    // debug switch; 4 and 6 are change listeners, the rest click listeners.
    findPreference(getString(R.string.settings_key_debug_switch)).setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 6));

    findPreference(getString(R.string.settings_key_clear_cache)).setOnPreferenceClickListener(new SettingsPreferenceListener(this, 0));

    findPreference(getString(R.string.settings_key_clear_projects)).setOnPreferenceClickListener(new SettingsPreferenceListener(this, 1));

    findPreference(getString(R.string.settings_key_whats_new)).setOnPreferenceClickListener(new SettingsPreferenceListener(this, 2));

    findPreference(getString(R.string.settings_key_onboarding)).setOnPreferenceClickListener(new SettingsPreferenceListener(this, 3));

    String versionTitle =
        getResources().getString(R.string.preference_setting_versionDate_title);
    final Preference versionPreference = findPreference(versionTitle);
    final ApplicationConfigProvider configProvider = ApplicationConfigProvider.INSTANCE;
    // The title becomes the version name followed by the build date in parentheses, so a version
    // name V and build date D show as "V (D)".
    versionPreference.setTitle(String.format("%s (%s)", configProvider.getConfig().getVersionName(),
        configProvider.getConfig().getBuildDate()));

    findPreference(getResources().getString(R.string.settings_key_build))
        .setVisible(DebugIdentifiersKt.isDebugMenuEnabled());

    final var listing =
        (DropDownPreference) findPreference(
            getResources().getString(R.string.preference_setting_remote_resources_environment_title));
    listing.setValue(remoteResourcesConfiguration.resourcesEnvironment);
    // The summary is formatted with listing.getValue(), which after setValue is the configured
    // resources environment.
    listing.setSummary(
        String.format(
            getResources()
                .getString(R.string.preference_setting_remote_resources_environment_subtitle),
            listing.getValue()));
    // DropDownChangeListener gets the preference itself and an index, 0 here and 1 for the packs
    // preference; EditTextChangeListener below follows the same pattern with 0 for the file
    // directory and 1 for the custom projects resolution.
    listing.setOnPreferenceChangeListener(new DropDownChangeListener(this, listing, 0));
    final var packsPreference =
        (DropDownPreference) findPreference(
            getResources().getString(R.string.preference_setting_remote_packs_environment_title));
    packsPreference.setValue(remoteResourcesConfiguration.packsEnvironment);
    packsPreference.setSummary(
        String.format(
            getResources().getString(R.string.preference_setting_remote_packs_environment_subtitle),
            remoteResourcesConfiguration.packsEnvironment));
    packsPreference.setOnPreferenceChangeListener(new DropDownChangeListener(this, packsPreference, 1));
    final var appSecretPreference =
        (EditTextPreference) findPreference(
            getResources().getString(R.string.preference_setting_app_secret_title));
    // Only the text is set here; unlike the other text preferences this one gets no summary from
    // the configuration.
    appSecretPreference.setText(remoteResourcesConfiguration.appSecret);
    appSecretPreference.setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 4));
    final EditTextPreference localFileSystemEditTextPreference = (EditTextPreference)
        findPreference(getResources().getString(R.string.preference_setting_file_dir_title));
    localFileSystemEditTextPreference.setSummary(String.format(getResources().getString(R.string.preference_setting_file_dir_subtitle), remoteResourcesConfiguration.fileDirectory));
    localFileSystemEditTextPreference.setText(remoteResourcesConfiguration.fileDirectory);
    localFileSystemEditTextPreference.setOnPreferenceChangeListener(new EditTextChangeListener(this, localFileSystemEditTextPreference, 0));
    final var customProjectsEditTextPreference =
        (EditTextPreference) findPreference(
            getResources().getString(R.string.preference_setting_custom_projects_resolution_title));
    customProjectsEditTextPreference.setSummary(String.format(getResources()
        .getString(R.string.preference_setting_custom_projects_resolution_description), remoteResourcesConfiguration.customProjectsResolution));
    customProjectsEditTextPreference.setText(remoteResourcesConfiguration.customProjectsResolution);
    customProjectsEditTextPreference.setOnPreferenceChangeListener(new EditTextChangeListener(this, customProjectsEditTextPreference, 1));
    findPreference(getResources().getString(R.string.settings_key_reset_onboarding)).setOnPreferenceClickListener(new SettingsPreferenceListener(this, 5));
  }

  /**
   * Returns without showing anything when the fragment is not attached to an activity; otherwise
   * the toast goes through runOnUiThread, so callers may be on any thread.
   */
  public final void showMessage(String message) {
    final var activity = getActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach so the fields are set before onCreate and
    // onCreatePreferences read them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on analyticsEventManager having been injected in onAttach; the observer is registered
    // under the name "settings".
    ScreenAnalyticsObserver.register(this, analyticsEventManager, "settings");
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    // Returned to dagger-android so fragments inside this one can be injected through it.
    return dispatchingInjector;
  }

  /**
   * Sets the title of this Fragment
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // As in LicensesFragment, this writes into the host activity's title_tv, which must exist.
    final TextView titleTextView = getActivity().findViewById(R.id.title_tv);
    titleTextView.setText(R.string.profile_settings_tv);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    disposables.dispose();
  }
}
