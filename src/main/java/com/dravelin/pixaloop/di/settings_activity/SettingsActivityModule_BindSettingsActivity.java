/*
 * Gives SettingsActivity member injection through dagger-android: a subcomponent for the activity
 * is declared, and its factory goes into the class-keyed factory map of the component that
 * installs this module.
 */
package com.dravelin.pixaloop.di.settings_activity;

import com.dravelin.pixaloop.settings.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link SettingsActivity}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = SettingsActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class SettingsActivityModule_BindSettingsActivity {
  /**
   * Dagger reads only the annotations of this abstract module, so no instance is needed.
   */
  private SettingsActivityModule_BindSettingsActivity() {}

  /**
   * The ClassKey makes this factory the one chosen when a dispatching injector receives a
   * SettingsActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
