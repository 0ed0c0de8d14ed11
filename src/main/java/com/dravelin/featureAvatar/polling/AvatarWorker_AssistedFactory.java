/*
 * Dagger assisted-factory interface extending WorkerAssistedFactory for AvatarWorker, adding no
 * methods.
 */
package com.dravelin.featureAvatar.polling;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AvatarWorker_AssistedFactory extends WorkerAssistedFactory<AvatarWorker> {
}
