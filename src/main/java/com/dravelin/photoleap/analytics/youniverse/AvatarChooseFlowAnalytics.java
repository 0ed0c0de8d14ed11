/*
 * Singleton-scoped BaseAnalytics subclass whose protected constructor passes null for both
 * superclass arguments; its Companion holds no members.
 */
package com.dravelin.photoleap.analytics.youniverse;

import com.dravelin.photoleap.analytics.BaseAnalytics;

import javax.inject.Singleton;

@Singleton
public final class AvatarChooseFlowAnalytics extends BaseAnalytics {
  protected AvatarChooseFlowAnalytics() {
    super(null, null);
  }

  public static final class Companion {

  }
}
