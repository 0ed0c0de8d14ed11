/*
 * Hosts the settings screen: after applying the screen orientation it sets the layout, places a
 * SettingsFragment in settings_root under the tag "settingsFragment", installs the toolbar as the
 * action bar and makes its close button finish the activity.
 */
package com.dravelin.pixaloop.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerActivity;
import com.dravelin.pixaloop.ui.screen_orientation.ScreenOrientationUtils;


public class SettingsActivity extends PixaloopDaggerActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenOrientationUtils.updateOrientation(this);

    setContentView(R.layout.activity_settings);

    FragmentUtils.replaceFragment(getSupportFragmentManager(),
        SettingsFragment::new, R.id.settings_root,
        "settingsFragment", false);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // The toolbar layout must contain close_button, otherwise setOnClickListener throws a
    // NullPointerException.
    final View backButton = toolbar.findViewById(R.id.close_button);
    backButton.setOnClickListener(OnSingleClickListener.wrap(v -> finish()));
  }
}
