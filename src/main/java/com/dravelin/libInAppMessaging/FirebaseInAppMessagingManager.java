/*
 * Stateless InAppMessagingManager whose @Inject constructor lets Dagger build it directly.
 */
package com.dravelin.libInAppMessaging;

import javax.inject.Inject;

public final class FirebaseInAppMessagingManager implements InAppMessagingManager {
  @Inject
  public FirebaseInAppMessagingManager() {
  }
}
