/*
 * Dagger factory that returns SubscriptionViewModel's fully qualified class name as a string key;
 * the nested InstanceHolder has no members.
 */
package com.dravelin.featureSubscription.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The key is a string literal rather than a class reference, so it does not change when the
    // class is renamed or moved.
    return "com.dravelin.featureSubscription.subscription.SubscriptionViewModel";
  }

  public static final class InstanceHolder {
  }
}
