/*
 * Registers AssetsFragment with dagger-android: the @Binds @IntoMap @ClassKey method places the
 * subcomponent's factory in the injector-factory map under AssetsFragment.class. The dispatching
 * injector uses that entry to create an AssetsFragmentSubcomponent and inject the fragment's
 * fields.
 */
package com.dravelin.pixaloop.di.import_activity;

import com.dravelin.pixaloop.imports.view.AssetsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link AssetsFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = AssetsFragmentModule_BindAssetsFragment.AssetsFragmentSubcomponent.class)
public abstract class AssetsFragmentModule_BindAssetsFragment {
  /**
   * Never instantiated; Dagger only reads the annotations on this class.
   */
  private AssetsFragmentModule_BindAssetsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AssetsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssetsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AssetsFragmentSubcomponent extends AndroidInjector<AssetsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssetsFragment> {}
  }
}
