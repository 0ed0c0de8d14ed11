/*
 * Declares the single method that ServiceComponent implements to fill the service's fields; the
 * Hilt base casts its component to this interface to reach it.
 */
package com.dravelin.photoleap.analytics.firebase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in ServiceComponent; Hilt_PhotoleapFirebaseMessagingService calls it once, from
 * onCreate.
 */
@OriginatingElement(topLevelClass = PhotoleapFirebaseMessagingService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PhotoleapFirebaseMessagingService_GeneratedInjector {
  /**
   * Receives the service itself, which the Hilt base passes after an unchecked cast of this.
   */
  void injectPhotoleapFirebaseMessagingService(
      PhotoleapFirebaseMessagingService photoleapFirebaseMessagingService);
}
