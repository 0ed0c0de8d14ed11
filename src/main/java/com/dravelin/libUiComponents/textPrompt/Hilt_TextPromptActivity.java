/*
 * Base activity that adds Hilt injection to an AppCompatActivity. The constructor registers a
 * listener that injects once, when a context first becomes available. It reaches the injector
 * through generatedComponent(), which asks a lazily built ActivityComponentManager. It also wraps
 * the superclass view model factory in Hilt's activity factory.
 */
package com.dravelin.libUiComponents.textPrompt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

@SuppressWarnings("all")
public abstract class Hilt_TextPromptActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager written under componentLock is visible to threads that read it outside
   * the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * The listener flips this to true before injecting, so later context callbacks skip injection.
   */
  public boolean injected = false;

  public Hilt_TextPromptActivity() {
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new Hilt_TextPromptActivity$1(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // The component manager is created lazily with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check stops two threads that both passed the first check from each
        // building a manager.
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
}
