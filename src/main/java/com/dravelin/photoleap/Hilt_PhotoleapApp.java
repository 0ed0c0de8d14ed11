/*
 * Ties the application to its singleton component. The component manager exists from construction,
 * holding a builder that gives the component this application as its context. onCreate injects
 * through that component before calling Application.onCreate.
 */
package com.dravelin.photoleap;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for PhotoleapApp: owns the singleton component, built on first use from the
 * application context, and injects the application once, before its own onCreate code runs.
 */
public abstract class Hilt_PhotoleapApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The builder lambda is only stored here; the component is built when generatedComponent() first
   * asks for it.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerPhotoleapApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_PhotoleapApp.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injected before super.onCreate, so a subclass can use its injected fields right after
    // calling super.onCreate.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before the cast and call, so a second call does nothing, even if the first one threw.
      injected = true;
      ((PhotoleapApp_GeneratedInjector) generatedComponent())
          .injectPhotoleapApp(UnsafeCasts.<PhotoleapApp>unsafeCast(this));
    }
  }
}
