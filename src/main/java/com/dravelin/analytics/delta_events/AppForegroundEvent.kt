/*
 * Records a move to the foreground. launchSource is required and non-null, and it is copied onto a
 * new app_foreground.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.app_foreground

data class AppForegroundEvent(
    val launchSource: CharSequence,
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return app_foreground().apply {
            launchSource = this@AppForegroundEvent.launchSource
        }
    }
}
