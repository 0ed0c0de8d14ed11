/*
 * Configuration of one remote feature: endpoint, required consent, whether intro and selfie info
 * apply, how images are picked, and its preset groups; hasIntro defaults to true.
 */
package com.dravelin.featureRemote.data

import com.dravelin.featureConsent.Consent
import com.dravelin.featureRemote.strategy.ImagePickerStrategy

data class RemoteFeature(
    val analyticsName: String,
    val title: String,
    val endpoint: String,
    val legalConsent: Consent,
    val hasIntro: Boolean = true,
    val needsSelfieInfo: Boolean,
    val imagePickerStrategy: ImagePickerStrategy,
    val presetGroups: List<PresetGroup>
)
