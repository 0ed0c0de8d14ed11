package com.dravelin.analytics.delta_events

class FeedScreenPresentedEvent() : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // Builds a new feed_screen_presented with all seventeen fields explicitly null, so no
        // value comes from this instance.
        val event = com.dravelin.global.analytics.feed_screen_presented()
        event.actionId = null
        event.depth = null
        event.externalFlowId = null
        event.feedScreenId = null
        event.feedScreenSessionNum = null
        event.feedType = null
        event.filterParameters = null
        event.flowId = null
        event.isLaunch = null
        event.launchSource = null
        event.previousFlowId = null
        event.reason = null
        event.remoteFeedId = null
        event.searchQuery = null
        event.screenDisplayTitle = null
        event.screenName = null
        event.screenPosition = null
        return event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedScreenPresentedEvent) return false

        // Every property of this event is fixed, so all instances are equal.
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // The literal lists the same fields in the same order as toLTBaseEvent. A field added there
        // must be added here too.
        return "FeedScreenPresentedEvent(actionId=null, depth=null, externalFlowId=null, feedScreenId=null, feedScreenSessionNum=null, feedType=null, filterParameters=null, flowId=null, isLaunch=null, launchSource=null, previousFlowId=null, reason=null, remoteFeedId=null, searchQuery=null, screenDisplayTitle=null, screenName=null, screenPosition=null)"
    }
}
