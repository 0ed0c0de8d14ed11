/*
 * Decides whether the screen may be recorded. Recording is allowed for premium users, or for
 * anyone while the AllowScreenRecording feature flag is on.
 */
package com.dravelin.photoleap.usecase

import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libFeatureFlag.FeatureFlags.FeatureFlagEntry
import javax.inject.Inject

class ScreenRecordingUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val photoleapBilling: PhotoleapBilling
) {
    enum class POLICY {
        CAN_RECORD, CANNOT_RECORD
    }

    suspend fun getPolicy(): POLICY {
        return if (isUserPremium() || featureFlags.isEnabled(FeatureFlagEntry.AllowScreenRecording)) {
            POLICY.CAN_RECORD
        } else {
            POLICY.CANNOT_RECORD
        }
    }

    /**
     * A failed billing result or a thrown exception counts as not premium, so billing errors fall
     * back to the flag check.
     */
    private suspend fun isUserPremium() = try {
        photoleapBilling.isPremium().getOrDefault(false)
    } catch (e: Exception) {
        false
    }
}
