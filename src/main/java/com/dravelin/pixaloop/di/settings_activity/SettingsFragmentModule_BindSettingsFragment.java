/*
 * Registers injection for SettingsFragment: this module declares a subcomponent for the fragment
 * and puts its factory, keyed by SettingsFragment.class, into the injector-factory map of its
 * parent component.
 */
package com.dravelin.pixaloop.di.settings_activity;

import com.dravelin.pixaloop.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link SettingsFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = SettingsFragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class SettingsFragmentModule_BindSettingsFragment {
  private SettingsFragmentModule_BindSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

  /**
   * A child of the component that installs this module, so it sees that component's bindings when
   * injecting the fragment passed to its factory.
   */
  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
