/*
 * Hilt entry point installed in ActivityComponent that is tied to SubscriptionFragment; its single
 * injection method takes no argument and returns nothing.
 */
package com.dravelin.featureSubscription.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SubscriptionFragment.class
)
public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment();
}
