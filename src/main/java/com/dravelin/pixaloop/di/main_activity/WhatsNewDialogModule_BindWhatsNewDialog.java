/*
 * Registers injection for WhatsNewDialog: a subcomponent for the dialog is declared, and its
 * factory is bound into the class-keyed map that a dispatching injector reads to inject the
 * dialog.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link WhatsNewDialog}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = WhatsNewDialogModule_BindWhatsNewDialog.WhatsNewDialogSubcomponent.class)
public abstract class WhatsNewDialogModule_BindWhatsNewDialog {
  private WhatsNewDialogModule_BindWhatsNewDialog() {}

  /**
   * Dagger implements the binding itself by handing the subcomponent factory out as the wildcard
   * factory type the map holds.
   */
  @Binds
  @IntoMap
  @ClassKey(WhatsNewDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhatsNewDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface WhatsNewDialogSubcomponent extends AndroidInjector<WhatsNewDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WhatsNewDialog> {}
  }
}
