package com.dravelin.libRemoteConfig;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement
public interface FetchConfigWorker_HiltModule {
}
