package com.dravelin.photoleap;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in SingletonComponent; Hilt_PhotoleapApp calls it once, from onCreate.
 */
@OriginatingElement(topLevelClass = PhotoleapApp.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PhotoleapApp_GeneratedInjector {
  void injectPhotoleapApp(PhotoleapApp photoleapApp);
}
