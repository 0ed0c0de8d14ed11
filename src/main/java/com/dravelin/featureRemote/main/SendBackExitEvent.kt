/*
 * Sends Exit through eventChannel, suspending until the UI receives it.
 */
package com.dravelin.featureRemote.main

import com.dravelin.featureRemote.data.RemoteFeatureEvent

internal suspend fun RemoteFeatureViewModel.sendBackExitEvent() {
    eventChannel.send(RemoteFeatureEvent.Exit)
}
