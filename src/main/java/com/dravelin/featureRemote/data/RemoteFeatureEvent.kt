/*
 * One-shot outcomes of the remote feature flow: leaving it, navigating to the intro, the editor
 * with an image Uri, selfie info, the image picker, consent with a flow id, or the prompt
 * activity, plus events for unsupported consent and unsupported images.
 */
package com.dravelin.featureRemote.data

import android.net.Uri
import androidx.annotation.StringRes
import com.dravelin.featureConsent.Consent
import com.dravelin.featureRemote.strategy.ImagePickerInfo

sealed interface RemoteFeatureEvent {
    object Exit : RemoteFeatureEvent
    data class ToIntro(val remoteFeatureName: RemoteFeatureName) : RemoteFeatureEvent
    data class ToEditor(val uri: Uri) : RemoteFeatureEvent
    data class ToSelfiesInfo(val remoteFeatureName: RemoteFeatureName) : RemoteFeatureEvent
    data class ToImagePicker(val imagePickerInfo: ImagePickerInfo) : RemoteFeatureEvent
    data class ToConsent(val consent: Consent, val flowId: String) : RemoteFeatureEvent
    object ToPromptActivity : RemoteFeatureEvent
    object UnsupportedConsent : RemoteFeatureEvent

    /**
     * title and message are string resource ids, not text, so the receiver resolves them.
     */
    data class UnsupportedImage(
        @StringRes val title: Int,
        @StringRes val message: Int,
    ) : RemoteFeatureEvent
}
