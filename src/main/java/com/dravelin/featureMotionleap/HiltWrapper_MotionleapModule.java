/*
 * Empty Hilt module installed in ActivityComponent, recording MotionleapModule as its originating
 * element.
 */
package com.dravelin.featureMotionleap;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MotionleapModule.class
)
public final class HiltWrapper_MotionleapModule {}
