/*
 * Base for ForceUpdateActivity that connects it to Hilt: the constructor registers a listener that
 * injects on the first context, the component manager is built lazily on first request, and view
 * models default to Hilt's activity factory wrapping the platform one.
 */
package com.dravelin.featureForceUpdate;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ForceUpdateActivity extends FragmentActivity implements
    GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ForceUpdateActivity() {
    // Injection runs once a context becomes available.
    addOnContextAvailableListener(new Hilt_ForceUpdateActivity$1(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field means concurrent callers all end up with one
    // shared ActivityComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
