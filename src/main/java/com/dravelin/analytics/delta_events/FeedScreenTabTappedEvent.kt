package com.dravelin.analytics.delta_events

class FeedScreenTabTappedEvent() : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // Each call returns a new feed_screen_tab_tapped with all eight fields explicitly set to
        // null.
        val get = com.dravelin.global.analytics.feed_screen_tab_tapped()
        get.destinationTab = null
        get.feedScreenId = null
        get.feedType = null
        get.flowId = null
        get.launchSource = null
        get.originalTab = null
        get.screenName = null
        get.targetAccountId = null
        return get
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
