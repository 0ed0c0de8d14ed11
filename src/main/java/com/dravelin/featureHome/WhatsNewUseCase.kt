package com.dravelin.featureHome

import com.dravelin.featureHome.whatsNew.WhatsNewHandler
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.prefs.AppUsagePrefs
import javax.inject.Inject

/**
 * Dependencies arrive by injection and stay private; the class declares no members of its own.
 */
class WhatsNewUseCase @Inject constructor(
    private val appUsagePrefs: AppUsagePrefs,
    private val whatsNewHandler: WhatsNewHandler,
    private val homeItemFactory: HomeItemFactory,
    private val featureFlags: FeatureFlags,
) {
}
