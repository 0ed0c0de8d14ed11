/*
 * Hilt entry point in the activity component; the subscription activity base casts its component
 * to this type and calls inject once a context is available.
 */
package com.dravelin.featureSubscription.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscriptionActivity_GeneratedInjector {
  void inject();
}
