/*
 * Lets ImportFromShareIntentFragment be injected via dagger-android: the @IntoMap binding stores
 * ImportFromShareIntentFragmentSubcomponent.Factory under the fragment's class key. The
 * dispatching injector then uses that factory to create a subcomponent scoped to one fragment
 * instance.
 */
package com.dravelin.pixaloop.di.import_activity;

import com.dravelin.pixaloop.imports.view.ImportFromShareIntentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link ImportFromShareIntentFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment.ImportFromShareIntentFragmentSubcomponent.class)
public abstract class ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment {
  private ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ImportFromShareIntentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportFromShareIntentFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so this subcomponent can inject only what the parent graph already binds;
   * a dependency missing there fails when the graph is built.
   */
  @Subcomponent
  public interface ImportFromShareIntentFragmentSubcomponent extends AndroidInjector<ImportFromShareIntentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportFromShareIntentFragment> {}
  }
}
