/*
 * Dagger-generated provider for FirebaseInAppMessagingManager. Every get() call runs the
 * no-argument constructor and returns a fresh instance, because the empty scope metadata declares
 * no caching scope.
 */
package com.dravelin.libInAppMessaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseInAppMessagingManager_Factory implements Factory {
  @Override
  public final Object get() {
    return new FirebaseInAppMessagingManager();
  }

  public static final class InstanceHolder {
  }
}
