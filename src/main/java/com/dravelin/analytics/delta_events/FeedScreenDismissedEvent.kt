package com.dravelin.analytics.delta_events

class FeedScreenDismissedEvent() : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // Every field of feed_screen_dismissed is set to null on each call, so every instance
        // reports the same event.
        val get = com.dravelin.global.analytics.feed_screen_dismissed()
        get.actionId = null
        get.feedScreenId = null
        get.feedType = null
        get.flowId = null
        get.launchSource = null
        get.reason = null
        get.remoteFeedId = null
        get.screenName = null
        get.screenPosition = null
        get.totalFeedSessionForegroundTime = null
        return get
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedScreenDismissedEvent) return false

        // Every property of this event is fixed, so all instances are equal.
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // This text is fixed to mirror the nulls set in toLTBaseEvent. Keep the two lists in step.
        return "FeedScreenDismissedEvent(actionId=null, feedScreenId=null, feedType=null, flowId=null, launchSource=null, reason=null, remoteFeedId=null, screenName=null, screenPosition=null, totalFeedSessionForegroundTime=null)"
    }
}
