/*
 * A Dagger module interface installed in SingletonComponent and linked to YouniverseWorker through
 * OriginatingElement; it declares no bindings.
 */
package com.dravelin.featureYouniverse.polling;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = YouniverseWorker.class
)
public interface YouniverseWorker_HiltModule {
}
