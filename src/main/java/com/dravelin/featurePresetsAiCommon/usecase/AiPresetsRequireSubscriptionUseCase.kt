/*
 * Tracks whether the user is premium and, when a subscription is requested for a preset, remembers
 * that preset and sends an event to open the subscription screen with a blurred preview of the
 * image. listenForProStatusToRefresh reads the current status first and then follows status
 * changes. Once the status becomes premium, it passes the remembered preset to the callback and
 * clears it. showSubscriptionWithPreview and that listener share pendingPreset and isPremium.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.ui.BlurImageUseCase
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libExperiment.RemoteConfigExperiment
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libRateLimit.GlobalRateLimit
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.j

class AiPresetsRequireSubscriptionUseCase @Inject constructor(
    val billing: PhotoleapBilling,
    val toolbarLaunchBus: ToolbarLaunchBus,
    val rateLimit: GlobalRateLimit,
    val bitmapInterchange: BitmapInterchange,
    val blurImageUseCase: BlurImageUseCase,
    featureFlags: FeatureFlags
) {

    private val experimentVariant by lazy {
        featureFlags.getVariant(RemoteConfigExperiment.SubscriptionTeaserScreen)
    }

    private val inShouldShowPreviewInSubscriptionExperiment: Boolean by lazy {
        // The flag is true only for the exact variant "variant1". It is read once, on first
        // access.
        experimentVariant == "variant1"
    }

    var isPremium: Boolean = false
    var pendingPreset: PresetItem? = null

    /**
     * Example: manifestId "m1", filter id "f7", blackListed true gives "m1.f7.pro_filter.bl". A
     * null manifestId gives ".f7.pro_filter".
     */
    fun filterKey(manifestId: String?, filter: FilterItem, blackListed: Boolean): String =
        "${manifestId ?: ""}.${filter.id}.pro_filter".let { key ->
            if (blackListed) "$key.bl" else key
        }


    /*
     Falls back to non-premium when the premium status query fails.
     */
    @VisibleForTesting
    suspend fun initPremium() {
        isPremium = billing.isUserPremium().getOrElse { false }
    }

    suspend fun listenForProStatusToRefresh(
        onRefresh: suspend (PresetItem) -> Unit
    ) {
        // Runs before collecting so that isPremium holds a value before the first status emission.
        initPremium()
        // collectLatest cancels an unfinished block when a new status arrives. If onRefresh is cut
        // off this way, pendingPreset stays set until a later premium emission.
        billing.premiumStatus.j().collectLatest { premiumStatus ->
            isPremium = premiumStatus is PremiumStatus.Premium
            if (premiumStatus is PremiumStatus.Premium) {
                pendingPreset?.let { preset ->
                    onRefresh(preset)
                    // Cleared only after onRefresh returns, so a failing callback leaves the
                    // preset pending.
                    pendingPreset = null
                }
            }

        }
    }

    suspend fun showSubscriptionWithPreview(
        manifestId: String?,
        preset: PresetItem,
        bitmap: Bitmap
    ) {
        // Stored before the blur, so a premium status that arrives during the blur still finds the
        // preset.
        pendingPreset = preset
        val imageId = bitmap.let {
            // Only the id returned by bitmapInterchange goes into the event, not the bitmap
            // itself.
            blurImageUseCase.blur(it, 32.toDouble()).let { blurred ->
                bitmapInterchange.put(blurred)
            }
        }
        ToolbarLaunchEvent.LaunchOpenSubscription(
            preset.id,
            filterKey(manifestId, preset, blackListed = false),
            imageId
        ).also {
            toolbarLaunchBus.events.o(it)
        }
    }
}
