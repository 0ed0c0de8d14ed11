/*
 * Binds MainActivity into dagger-android's dispatch: its subcomponent factory is mapped under
 * MainActivity.class. When MainActivity is injected, the dispatcher uses that factory to build a
 * subcomponent for the activity.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.mainActivity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link MainActivity}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = MainActivityModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class MainActivityModule_BindMainActivity {
  private MainActivityModule_BindMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
