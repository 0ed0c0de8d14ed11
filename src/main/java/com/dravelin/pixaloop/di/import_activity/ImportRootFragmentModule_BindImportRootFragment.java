/*
 * Hooks ImportRootFragment into dagger-android's dispatch: the abstract @Binds method maps
 * ImportRootFragment.class to the fragment's subcomponent factory. On injection, the dispatcher
 * creates the subcomponent through that factory and injects the fragment.
 */
package com.dravelin.pixaloop.di.import_activity;

import com.dravelin.pixaloop.imports.view.ImportRootFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link ImportRootFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = ImportRootFragmentModule_BindImportRootFragment.ImportRootFragmentSubcomponent.class)
public abstract class ImportRootFragmentModule_BindImportRootFragment {
  private ImportRootFragmentModule_BindImportRootFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ImportRootFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportRootFragmentSubcomponent.Factory builder);

  /**
   * Having no modules of its own, the subcomponent resolves everything it injects from its parent
   * graph.
   */
  @Subcomponent
  public interface ImportRootFragmentSubcomponent extends AndroidInjector<ImportRootFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportRootFragment> {}
  }
}
