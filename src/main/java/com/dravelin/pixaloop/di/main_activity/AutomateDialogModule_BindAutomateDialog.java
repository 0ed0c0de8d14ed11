/*
 * Registers AutomateDialog with dagger-android: the @Binds @IntoMap method keys
 * AutomateDialogSubcomponent.Factory by AutomateDialog.class. The dispatcher uses this entry to
 * build a subcomponent and inject the dialog's fields.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.projects.view.AutomateDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link AutomateDialog}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = AutomateDialogModule_BindAutomateDialog.AutomateDialogSubcomponent.class)
public abstract class AutomateDialogModule_BindAutomateDialog {
  /**
   * Never instantiated; Dagger reads only the annotations on this class.
   */
  private AutomateDialogModule_BindAutomateDialog() {}

  @Binds
  @IntoMap
  @ClassKey(AutomateDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutomateDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface AutomateDialogSubcomponent extends AndroidInjector<AutomateDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutomateDialog> {}
  }
}
