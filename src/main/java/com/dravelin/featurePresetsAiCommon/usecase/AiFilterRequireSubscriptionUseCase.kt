/*
 * Decides whether an AI filter choice must go to a subscription screen, and holds back a preset
 * until a purchase lets it apply. listenForProStatusToRefresh first reads the premium state from
 * billing, then follows the premium status flow. When the status turns Premium while a preset is
 * pending, it passes that preset to the callback and clears it. requiresSubscription and
 * showSubscriptionWithPreview store that pending preset, so isPremium and pendingPresetItem are
 * mutable state shared by all these calls.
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
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class AiFilterRequireSubscriptionUseCase @Inject constructor(
    private val billing: PhotoleapBilling,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    @Named private val rateLimit: RateLimit,
    private val bitmapInterchange: BitmapInterchange,
    private val blurImageUseCase: BlurImageUseCase,
    featureFlags: FeatureFlags,
) {
    /**
     * The variant is read once, on first use, and then reused.
     */
    private val experimentVariant by lazy { featureFlags.getVariant(RemoteConfigExperiment.SubscriptionTeaserScreen) }

    val inShouldShowPreviewInSubscriptionExperiment by lazy {
        // Only the exact string "variant1" gives true; any other variant gives false.
        experimentVariant == "variant1"
    }

    var isPremium: Boolean = false
    var pendingPresetItem: PresetItem? = null

    @VisibleForTesting
    suspend fun initPremium() {
        // A failed lookup counts as not premium
        isPremium = billing.isPremium().getOrElse { false }
    }

    /**
     * It holds a flow that listens for premium purchase.
     */
    suspend fun listenForProStatusToRefresh(onPendingPreset: suspend (PresetItem) -> Unit) {
        // Runs before collecting so that isPremium is set even before the flow emits anything.
        initPremium()
        // distinctUntilChanged stops a repeated status from running this block again;
        // collectLatest cancels a block still running when a newer status arrives.
        billing.premiumStatusFlow.distinctUntilChanged().collectLatest { purchaseEvent ->
            isPremium = purchaseEvent is PremiumStatus.Premium

            // A local copy lets the null check hold, because the property can change between
            // reads.
            val pendingItem = pendingPresetItem
            if (purchaseEvent is PremiumStatus.Premium && pendingItem != null) {
                onPendingPreset.invoke(pendingItem)
                // Not reached if a newer status cancels the callback, so the preset then stays
                // pending.
                pendingPresetItem = null
            }
        }
    }

    /**
     * this method returns true if the user hit the rate limit.
     * In that case feature should show a pro screen.
     */
    fun requiresSubscription(item: FilterItem): Boolean {
        // Make sure to clean up the previous pending item
        pendingPresetItem = null

        // The limiter gets the current premium flag, so it is only as fresh as the latest status
        // update.
        val isHittingRateLimit = rateLimit.isRateLimited(isPremium)
        if (isHittingRateLimit) {
            // We are hitting the rate limit, keep the preset item pending.
            if (item is PresetItem) {
                // Only PresetItem is kept; other rate-limited filters still return true but leave
                // nothing pending.
                pendingPresetItem = item
            }
            return true
        } else {
            return false
        }
    }

    suspend fun showSubscriptionWithPreview(originFilter: String?, preset: PresetItem, faceDetectedBitmap: Bitmap) {
        // Set before the screen opens, so a purchase made there applies this preset through the
        // status listener.
        pendingPresetItem = preset

        // The face bitmap is blurred before encoding, so the teaser only receives the blurred
        // image.
        val blurred = blurImageUseCase.applyBlur(faceDetectedBitmap, 32.0)
        val encodedString = bitmapInterchange.encodeBitmap(blurred)

        toolbarLaunchBus.send(
            ToolbarLaunchEvent.LaunchOpenSubscription(
                analyticsReason = preset.analyticsName,
                teaserAnalyticsReason = buildProFilterId(originFilter, preset, false),
                teaserInterchangeId = encodedString
            )
        )
    }

    /**
     * With a null prefix, analyticsName "x" and blurred true, the result is ".x.pro_filter.bl".
     */
    fun buildProFilterId(prefix: String?, filterItem: FilterItem, blurred: Boolean): String {
        var id = "${prefix.orEmpty()}.${filterItem.analyticsName}.pro_filter"
        if (blurred) id += ".bl"
        return id
    }
}
