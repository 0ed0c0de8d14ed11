/*
 * Sends ToImagePicker with the feature's picker info; remoteFeatureInfo must already be set.
 */
package com.dravelin.featureRemote.main

import com.dravelin.featureRemote.data.RemoteFeatureEvent

internal suspend fun RemoteFeatureViewModel.sendImagePickerEvent() {
    val imagePickerInfo = remoteFeatureInfo.imagePickerStrategy.pickerInfo
    eventChannel.send(RemoteFeatureEvent.ToImagePicker(imagePickerInfo))
}
