/*
 * Implements Dagger's Factory interface for PushNotificationsManagerImpl, with qualifier and scope
 * metadata annotations that list no values.
 */
package com.dravelin.libPushNotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushNotificationsManagerImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
