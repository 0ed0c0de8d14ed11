package com.dravelin.analytics.delta_events

class FeedScreenDismissedEvent() : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // Every field of feed_screen_dismissed is set to null on each call, so every instance
        // reports the same event.
        val event = com.dravelin.global.analytics.feed_screen_dismissed()
        event.actionId = null
        event.feedScreenId = null
        event.feedType = null
        event.flowId = null
        event.launchSource = null
        event.reason = null
        event.remoteFeedId = null
        event.screenName = null
        event.screenPosition = null
        event.totalFeedSessionForegroundTime = null
        return event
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
