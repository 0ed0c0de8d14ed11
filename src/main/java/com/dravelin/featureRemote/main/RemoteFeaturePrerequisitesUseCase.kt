/*
 * Works out which step a user must finish before a remote feature can run, and sends the matching
 * navigation event to a coroutine channel. findNextPrerequisite checks the steps in a fixed order:
 * image validity, consent support, intro, consent acceptance, selfie info, then image presence. It
 * returns null once every step is met, and advanceNextPrerequisite turns its result into an event
 * through sendPrerequisiteEvent. The use case keeps mutable state across calls. featureName must
 * be assigned before any method runs, and the bitmap stored by retrieveImage or consumeBitmap
 * changes what the next check returns.
 */
package com.dravelin.featureRemote.main

import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.dravelin.featureConsent.ConsentPrefs
import com.dravelin.featureRemote.analytics.RemoteFeatureAnalytics
import com.dravelin.featureRemote.data.RemoteFeatureEvent
import com.dravelin.featureRemote.data.RemoteFeatureName
import com.dravelin.featureRemote.info.RemoteFeaturePrerequisitePrefs
import com.dravelin.featureRemote.strategy.ImagePickerInfo
import com.dravelin.featureRemote.strategy.ImagePickerStrategy
import com.dravelin.featureRemote.usecase.FeatureManager
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.bitmap.BitmapUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

class RemoteFeaturePrerequisitesUseCase @Inject constructor(
        val consentPrefs: ConsentPrefs,
        val remoteFeatureManager: FeatureManager,
        val bitmapInterchange: BitmapInterchange,
        val analytics: RemoteFeatureAnalytics,
        val bitmapUseCase: BitmapUseCase,
        val prerequisitePrefs: RemoteFeaturePrerequisitePrefs
) {
    /**
     * Every feature lookup and preference key reads this. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureName: RemoteFeatureName
    /**
     * Holds the prerequisite most recently passed to sendPrerequisiteEvent.
     */
    var prerequisite: Prerequisite? = null
    /**
     * Only retrieveImage sets this. While it is null, a flow that passes every other check ends at
     * the Image step.
     */
    var bitmap: Bitmap? = null

    suspend fun sendPrerequisiteEvent(prerequisite: Prerequisite,
                                      channel: Channel<RemoteFeatureEvent>) {

        this.prerequisite = prerequisite

        // The when is exhaustive over the sealed Prerequisite, so adding a subtype requires a new
        // branch here.
        when (prerequisite) {
            Prerequisite.Intro -> {
                channel.send(RemoteFeatureEvent.ToIntro(featureName))
            }
            is Prerequisite.Consent -> {
                // The current analytics flowId travels with the consent event as a string.
                val flowId = analytics.flowId.toString()
                channel.send(RemoteFeatureEvent.ToConsent(prerequisite.consent, flowId))
            }
            is Prerequisite.Image -> {
                channel.send(RemoteFeatureEvent.ToImagePicker(prerequisite.imagePickerInfo))
            }
            Prerequisite.UnsupportedConsent -> {
                channel.send(RemoteFeatureEvent.UnsupportedConsent)
            }
            is Prerequisite.UnsupportedImage -> {
                val event = RemoteFeatureEvent.UnsupportedImage(
                        title = prerequisite.title,
                        message = prerequisite.message
                )
                channel.send(event)
            }
            Prerequisite.ChooseSelfieInfo -> {
                channel.send(RemoteFeatureEvent.ToSelfiesInfo(featureName))
            }
        }
    }

    /**
     * This [advanceNextPrerequisite] is a "soft" jump to the next prerequisite - it takes care
     * of finding the next one automatically and sending its event to [channel].
     *
     * @return true if there are no more prerequisites, false otherwise
     */
    suspend fun advanceNextPrerequisite(channel: Channel<RemoteFeatureEvent>): Boolean {
        val nextPrerequisite: Prerequisite = findNextPrerequisite()
                ?: return true

        sendPrerequisiteEvent(nextPrerequisite, channel)
        return false
    }

    suspend fun consumeBitmap(encodedBitmap: String?) {
        // A null input leaves the stored bitmap unchanged.
        if (encodedBitmap == null) return
        val decodedBitmap = bitmapInterchange.decodeBitmap(encodedBitmap)
        val imagePickerStrategy = getImagePickerStrategy()
        // Only an image the strategy accepts is stored. A null URI makes retrieveImage downscale
        // the decoded bitmap instead of loading a path.
        if (imagePickerStrategy.isValidImage(decodedBitmap) == true) {
            retrieveImage(null, decodedBitmap)
        }
    }

    suspend fun findNextPrerequisite(): Prerequisite? {
        val bitmap = bitmap
        // Validity is checked before anything else, so a rejected bitmap yields UnsupportedImage
        // even when intro and consent are already done.
        if (bitmap != null) {
            val imagePickerStrategy = getImagePickerStrategy()
            if (imagePickerStrategy.isValidImage(bitmap) != true) {
                return Prerequisite.UnsupportedImage(
                        getImagePickerStrategy().titleRes,
                        getImagePickerStrategy().subtitleRes
                )
            }
        }
        val feature = remoteFeatureManager.getFeature(featureName)

        val legalConsent = feature.legalConsent
        // Unsupported consent ends the flow before the intro is shown.
        if (legalConsent == com.dravelin.featureConsent.Consent.Unsupported) {
            return Prerequisite.UnsupportedConsent
        }
        if (feature.hasIntro) {
            // The key is the prefix plus featureName.key, so each feature tracks its intro
            // separately. It defaults to false, so the intro shows when nothing is stored.
            val hasSeenIntro = prerequisitePrefs.preferences.getBoolean(KEY_HAS_SEEN_INTRO + featureName.key, false)
            if (!hasSeenIntro) {
                return Prerequisite.Intro
            }
        }

        // NONE means the feature needs no consent, so acceptance is not checked.
        if (legalConsent != com.dravelin.featureConsent.Consent.NONE) {
            val isConsentVersionAccepted = consentPrefs.isConsentVersionAccepted(legalConsent, legalConsent.priority)

            if (!isConsentVersionAccepted) {
                return Prerequisite.Consent(feature.legalConsent)
            }
        }

        if (feature.needsSelfieInfo) {
            val hasSeenSelfieInfoRes = prerequisitePrefs.preferences.getBoolean(KEY_HAS_SEEN_SELFIE_INTRO + featureName.key, false)
            if (!hasSeenSelfieInfoRes) {
                return Prerequisite.ChooseSelfieInfo
            }
        }

        // This is reached only after every earlier step passes. A null return tells
        // advanceNextPrerequisite the flow is complete.
        if (this.bitmap == null) {
            return Prerequisite.Image(getImagePickerStrategy().getPickerInfo())
        }

        return null
    }

    suspend fun getImagePickerStrategy(): ImagePickerStrategy {
        return remoteFeatureManager.getFeature(featureName).imagePickerStrategy
    }

    suspend fun retrieveImage(imageUri: String?, receivedBitmap: Bitmap?) {
        // A received bitmap takes precedence over the URI. If both are null, bitmap is reset to
        // null and the next check asks for an image again.
        val bitmap = receivedBitmap?.let {
            bitmapUseCase.downscaleBitmap(it)
        } ?: imageUri?.let {
            bitmapUseCase.getBitmap(
                    path = it,
                    maxSize = 4096)
        }
        this.bitmap = bitmap
    }

    companion object {
        /**
         * Both prefixes are concatenated with featureName.key to form per-feature preference keys.
         */
        private const val KEY_HAS_SEEN_INTRO = "HAS_SEEN_INTRO_"
        private const val KEY_HAS_SEEN_SELFIE_INTRO = "KEY_HAS_SEEN_SELFIE_INTRO_"
    }

    /**
     * sendPrerequisiteEvent maps each subtype to exactly one RemoteFeatureEvent.
     */
    sealed interface Prerequisite {
        data class Consent(val consent: com.dravelin.featureConsent.Consent) : Prerequisite

        data class Image(val imagePickerInfo: ImagePickerInfo) : Prerequisite

        data class UnsupportedImage(
                @StringRes
                val title: Int,

                @StringRes
                val message: Int
        ) : Prerequisite

        object Intro : Prerequisite

        object UnsupportedConsent : Prerequisite

        object ChooseSelfieInfo : Prerequisite
    }

}
