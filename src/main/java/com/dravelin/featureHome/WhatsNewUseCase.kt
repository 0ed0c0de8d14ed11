package com.dravelin.featureHome

import com.dravelin.featureHome.whatsNew.WhatsNewHandler
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.prefs.AppUsagePrefs
import javax.inject.Inject

/**
 * Dependencies arrive by injection; HomeViewModel reads them to decide whether What's New opens
 * on launch.
 */
class WhatsNewUseCase @Inject constructor(
    val appUsagePrefs: AppUsagePrefs,
    val whatsNewHandler: WhatsNewHandler,
    val homeItemFactory: HomeItemFactory,
    val featureFlags: FeatureFlags,
) {
}
