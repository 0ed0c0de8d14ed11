package com.dravelin.libFaceDetection.di;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public final class FaceDetectionModule {
}
