/*
 * An assisted-injection factory interface for YouniverseWorker that inherits
 * WorkerAssistedFactory's contract and declares no methods of its own.
 */
package com.dravelin.featureYouniverse.polling;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface YouniverseWorker_AssistedFactory extends WorkerAssistedFactory<YouniverseWorker> {
}
