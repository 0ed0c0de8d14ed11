/*
 * A data-free marker that converts to a new app_background on each call.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.app_background

class AppBackgroundEvent() : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return app_background()
    }
}
