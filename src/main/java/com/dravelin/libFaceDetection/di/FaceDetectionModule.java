/*
 * Empty Dagger module installed in Hilt's singleton component; it has no bindings.
 */
package com.dravelin.libFaceDetection.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class FaceDetectionModule {
}
