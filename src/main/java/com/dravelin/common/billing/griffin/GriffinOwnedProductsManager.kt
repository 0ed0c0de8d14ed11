package com.dravelin.common.billing.griffin

import androidx.annotation.VisibleForTesting
import kotlin.math.max

/**
 * Null without an expiration; otherwise the later of expiration and grace end, e.g. 1000 and 1500
 * give 1500.
 */
fun getLatestTimestamp(entitlement: Entitlement): Long? {
    return entitlement.expirationMs?.let { expirationMs ->
        max(expirationMs, entitlement.gracePeriodUntilMs ?: Long.MIN_VALUE)
    }
}


@VisibleForTesting
fun resolveTier(entitlement: Entitlement): String {
    // first() throws on empty featureTags unless a high-priority tag matched.
    return if (entitlement.featureTags.any { it in GriffinOwnedProductsManager.highPriorityTiers }) "vip"
            else entitlement.featureTags.first()
}
