/*
 * Empty Dagger module interface installed in Hilt's singleton component and linked to
 * FetchConfigWorker through @OriginatingElement.
 */
package com.dravelin.libRemoteConfig;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = FetchConfigWorker.class)
public interface FetchConfigWorker_HiltModule {
}
