/*
 * Entry point installed in the activity component; the context-available listener casts the
 * activity's component to this type and calls injectForceUpdateActivity once.
 */
package com.dravelin.featureForceUpdate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ForceUpdateActivity.class
)
public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity();
}
