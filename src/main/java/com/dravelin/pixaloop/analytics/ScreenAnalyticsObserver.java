/*
 * The observer holds a fixed screen name and forwards each lifecycle start of its owner to
 * onScreenStarted.
 */
package com.dravelin.pixaloop.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Reports a screen to analytics each time it starts.
 */
public final class ScreenAnalyticsObserver implements DefaultLifecycleObserver {
  private final AnalyticsEventManager analyticsEventManager;
  private final String screenName;

  /**
   * The constructor is private, so observers exist only through register(), which adds them to the
   * lifecycle at once.
   */
  private ScreenAnalyticsObserver(AnalyticsEventManager analyticsEventManager, String screenName) {
    this.analyticsEventManager = analyticsEventManager;
    this.screenName = screenName;
  }

  public static void register(LifecycleOwner owner, AnalyticsEventManager analyticsEventManager,
      String screenName) {
    owner.getLifecycle().addObserver(new ScreenAnalyticsObserver(analyticsEventManager, screenName));
  }

  /**
   * Added while the owner is already started, the observer gets onStart immediately, as lifecycle
   * dispatch catches it up.
   */
  @Override
  public void onStart(@NonNull LifecycleOwner owner) {
    analyticsEventManager.onScreenStarted(screenName);
  }
}
