/*
 * Registers ExportFragment for dagger-android injection: the subcomponent factory is bound into
 * the injector map with ExportFragment.class as its key. On injection, the dispatcher uses that
 * factory to create a subcomponent for the fragment.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.export.ExportFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link ExportFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = ExportFragmentModule_BindExportFragment.ExportFragmentSubcomponent.class)
public abstract class ExportFragmentModule_BindExportFragment {
  private ExportFragmentModule_BindExportFragment() {}

  /**
   * The key is matched against the exact runtime class of the target, so a subclass of
   * ExportFragment does not reach this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ExportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExportFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ExportFragmentSubcomponent extends AndroidInjector<ExportFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExportFragment> {}
  }
}
