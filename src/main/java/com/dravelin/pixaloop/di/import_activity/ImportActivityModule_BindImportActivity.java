/*
 * Makes ImportActivity injectable through dagger-android: its subcomponent factory is bound into
 * the class-keyed injector map under ImportActivity.class. The dispatcher creates the subcomponent
 * from that factory, which then fills the activity's injected fields.
 */
package com.dravelin.pixaloop.di.import_activity;

import com.dravelin.pixaloop.imports.ImportActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link ImportActivity}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = ImportActivityModule_BindImportActivity.ImportActivitySubcomponent.class)
public abstract class ImportActivityModule_BindImportActivity {
  /**
   * The private constructor prevents instantiation; the class exists only for its annotations.
   */
  private ImportActivityModule_BindImportActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ImportActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ImportActivitySubcomponent extends AndroidInjector<ImportActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportActivity> {}
  }
}
