/*
 * Makes HelpFragment injectable: its subcomponent factory enters dagger-android's class-keyed map
 * under HelpFragment.class. The dispatcher looks up that key to create a subcomponent and inject
 * the fragment.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.help.view.HelpFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link HelpFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = HelpFragmentModule_BindHelpFragment.HelpFragmentSubcomponent.class)
public abstract class HelpFragmentModule_BindHelpFragment {
  private HelpFragmentModule_BindHelpFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HelpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    /**
     * The inherited create method takes the HelpFragment instance and returns the subcomponent
     * that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpFragment> {}
  }
}
