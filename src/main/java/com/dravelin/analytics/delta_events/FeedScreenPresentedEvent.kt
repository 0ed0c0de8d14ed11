package com.dravelin.analytics.delta_events

class FeedScreenPresentedEvent() : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // Builds a new feed_screen_presented with all seventeen fields explicitly null, so no
        // value comes from this instance.
        val get = com.dravelin.global.analytics.feed_screen_presented()
        get.actionId = null
        get.depth = null
        get.externalFlowId = null
        get.feedScreenId = null
        get.feedScreenSessionNum = null
        get.feedType = null
        get.filterParameters = null
        get.flowId = null
        get.isLaunch = null
        get.launchSource = null
        get.previousFlowId = null
        get.reason = null
        get.remoteFeedId = null
        get.searchQuery = null
        get.screenDisplayTitle = null
        get.screenName = null
        get.screenPosition = null
        return get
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
