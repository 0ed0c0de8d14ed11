/*
 * Supplies member injection for MusicImportRootFragment through dagger-android: it declares a
 * subcomponent for that fragment and adds the subcomponent's factory to the class-keyed
 * injector-factory map of any component that installs this module.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.imports.music.MusicImportRootFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link MusicImportRootFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = MusicImportRootFragmentModule_BindImportMusicRootFragment.MusicImportRootFragmentSubcomponent.class)
public abstract class MusicImportRootFragmentModule_BindImportMusicRootFragment {
  private MusicImportRootFragmentModule_BindImportMusicRootFragment() {}

  /**
   * Keyed by the fragment's class, so a dispatching injector given a MusicImportRootFragment finds
   * this factory and builds the subcomponent that fills the fragment's fields.
   */
  @Binds
  @IntoMap
  @ClassKey(MusicImportRootFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicImportRootFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MusicImportRootFragmentSubcomponent extends AndroidInjector<MusicImportRootFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicImportRootFragment> {}
  }
}
