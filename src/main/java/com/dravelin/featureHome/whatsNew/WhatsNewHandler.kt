package com.dravelin.featureHome.whatsNew

import com.dravelin.libUtil.prefs.WhatsNewPrefs
import javax.inject.Inject

/**
 * A Handler of relevant "What's new" data by the client.
 */
class WhatsNewHandler @Inject constructor(
    val prefs: WhatsNewPrefs
) {
    companion object {
        /**
         * Preferences key for the set of carousel item names already marked as viewed.
         */
        const val VIEWED_ITEMS_IDS_KEY = "viewed_items_ids"
    }
}
