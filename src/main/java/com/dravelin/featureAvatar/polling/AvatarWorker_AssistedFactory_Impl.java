package com.dravelin.featureAvatar.polling;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * This is the implementation of the {@code @AssistedFactory} annotated {@link
 * AvatarWorker_AssistedFactory} interface.
 *
 * @see AvatarWorker
 */
@DaggerGenerated
public final class AvatarWorker_AssistedFactory_Impl implements AvatarWorker_AssistedFactory {
  @Override
  public final ListenableWorker create(Context arg0, WorkerParameters arg1) {
    throw null;
  }
}
