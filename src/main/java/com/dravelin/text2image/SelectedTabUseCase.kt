/*
 * Stores the picked tab in the shared text-to-image state and publishes it, then sends a feature
 * interaction event built from the analytics flow id, a fresh UUID and the tab's own event.
 */
package com.dravelin.text2image

import com.dravelin.analytics.delta_events.FeatureItemInteractionEvent
import com.dravelin.text2image.analytics.TextToImageAnalytics
import com.dravelin.text2image.data.Tab
import javax.inject.Inject

class SelectedTabUseCase @Inject constructor(
        private val state: TextToImageState,
        private val analytics: TextToImageAnalytics
) {
    fun selectTab(tab: Tab) {
        state.selectedTab = tab
        // Publishing comes after the assignment so observers receive the new tab.
        state.publishState()
        // A tab without an analytics event still changes state but sends nothing.
        if (tab.analyticsEvent != null) {
            analytics.analytics.sendDeltaEvent(
                    FeatureItemInteractionEvent(
                            analytics.flowId.toString(),
                            analytics.uuidProvider.provideUuid().toString(),
                            tab.analyticsEvent,
                    ),
            )
        }
    }
}
