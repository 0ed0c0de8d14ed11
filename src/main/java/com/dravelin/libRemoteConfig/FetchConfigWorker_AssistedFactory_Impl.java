/*
 * Implements FetchConfigWorker_AssistedFactory, supplying the create method that takes a Context
 * and WorkerParameters and returns a FetchConfigWorker.
 */
package com.dravelin.libRemoteConfig;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FetchConfigWorker_AssistedFactory_Impl implements FetchConfigWorker_AssistedFactory {
  @Override
  public final FetchConfigWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
