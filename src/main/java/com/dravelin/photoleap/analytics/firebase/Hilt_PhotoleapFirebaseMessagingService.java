/*
 * Injects the service through a per-service component, created on first use under a lock. Services
 * have no context-available listener, so injection runs from onCreate, once the service's context
 * is attached. The injected flag keeps that to a single injection per instance.
 */
package com.dravelin.photoleap.analytics.firebase;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for PhotoleapFirebaseMessagingService: injects the service once, in onCreate, before
 * any message or token callback can run.
 */
public abstract class Hilt_PhotoleapFirebaseMessagingService extends FirebaseMessagingService
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with the lock: the double-checked creation publishes one fully built manager
   * to every thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate, so injected fields are ready for FirebaseMessagingService's own
    // setup and for everything after it.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Flagged before injecting, so a later call, even after a failure, does nothing.
      injected = true;
      ((PhotoleapFirebaseMessagingService_GeneratedInjector) generatedComponent())
          .injectPhotoleapFirebaseMessagingService(
              UnsafeCasts.<PhotoleapFirebaseMessagingService>unsafeCast(this));
    }
  }
}
