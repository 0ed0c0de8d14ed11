/*
 * A data-free marker that converts to a new app_inactive on each call.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.app_inactive

class AppInactiveEvent() : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return app_inactive()
    }
}
