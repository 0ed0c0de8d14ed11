/*
 * Sends ToPromptActivity through eventChannel, suspending until the UI takes it.
 */
package com.dravelin.featureRemote.main

import com.dravelin.featureRemote.data.RemoteFeatureEvent

internal suspend fun RemoteFeatureViewModel.sendPromptActivityEvent() {
    eventChannel.send(RemoteFeatureEvent.ToPromptActivity)
}
