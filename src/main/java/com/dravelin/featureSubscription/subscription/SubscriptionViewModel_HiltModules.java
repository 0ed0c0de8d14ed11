/*
 * Holds two empty Dagger modules tied to SubscriptionViewModel, both installed in
 * ActivityComponent; neither declares any binding or provider method.
 */
package com.dravelin.featureSubscription.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SubscriptionViewModel.class
)
public final class SubscriptionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityComponent.class)
  public static final class KeyModule {
  }
}
