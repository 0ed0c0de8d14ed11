/*
 * A Dagger-generated implementation of the worker assisted factory, whose create method receives
 * the application context and the WorkerParameters for a YouniverseWorker.
 */
package com.dravelin.featureYouniverse.polling;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class YouniverseWorker_AssistedFactory_Impl implements YouniverseWorker_AssistedFactory {
  @Override
  public final YouniverseWorker create(Context appContext, WorkerParameters params) {
    throw null;
  }
}
