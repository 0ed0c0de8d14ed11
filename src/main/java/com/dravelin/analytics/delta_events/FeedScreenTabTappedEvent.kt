package com.dravelin.analytics.delta_events

class FeedScreenTabTappedEvent() : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // Each call returns a new feed_screen_tab_tapped with all eight fields explicitly set to
        // null.
        val event = com.dravelin.global.analytics.feed_screen_tab_tapped()
        event.destinationTab = null
        event.feedScreenId = null
        event.feedType = null
        event.flowId = null
        event.launchSource = null
        event.originalTab = null
        event.screenName = null
        event.targetAccountId = null
        return event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedScreenTabTappedEvent) return false

        // Every property of this event is fixed, so all instances are equal.
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // This hard-coded text mirrors the nulls set in toLTBaseEvent and must change with it.
        return "FeedScreenTabTappedEvent(destinationTab=null, feedScreenId=null, feedType=null, flowId=null, launchSource=null, originalTab=null, screenName=null, targetAccountId=null)"
    }
}
