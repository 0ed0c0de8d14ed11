/*
 * Assisted-injection factory interface that inherits create(Context, WorkerParameters) for
 * FetchConfigWorker from WorkerAssistedFactory.
 */
package com.dravelin.libRemoteConfig;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FetchConfigWorker_AssistedFactory extends
    WorkerAssistedFactory<FetchConfigWorker> {
}
