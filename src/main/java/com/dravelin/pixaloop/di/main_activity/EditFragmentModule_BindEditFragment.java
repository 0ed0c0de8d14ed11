/*
 * Puts EditFragment into dagger-android's injector map: its subcomponent factory is bound under
 * EditFragment.class. The dispatcher uses that factory to build an EditFragmentSubcomponent and
 * inject the fragment.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.edit.EditFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link EditFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = EditFragmentModule_BindEditFragment.EditFragmentSubcomponent.class)
public abstract class EditFragmentModule_BindEditFragment {
  private EditFragmentModule_BindEditFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so this subcomponent draws all its dependencies from the parent graph.
   */
  @Subcomponent
  public interface EditFragmentSubcomponent extends AndroidInjector<EditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditFragment> {}
  }
}
