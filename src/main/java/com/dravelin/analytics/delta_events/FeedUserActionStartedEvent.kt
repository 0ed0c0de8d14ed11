/*
 * Carries no values: toLTBaseEvent returns a feed_user_action_started record with all thirteen
 * fields set to null. equals, hashCode and toString treat every instance of the class as the same
 * value.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feed_user_action_started

class FeedUserActionStartedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val feedUserActionStarted = feed_user_action_started()
        feedUserActionStarted.apply {
            // These record fields use camelCase names, matching the names printed by toString
            // below.
            this.action = null
            this.actionId = null
            this.externalFlowId = null
            this.feedScreenId = null
            this.feedType = null
            this.flowId = null
            this.launchSource = null
            this.postId = null
            this.postPositionInFeed = null
            this.screenName = null
            this.targetAccountId = null
            this.templateId = null
            this.totalPostVisibleTimeUntilAction = null
        }
        return  feedUserActionStarted
    }

    /**
     * Only identity and type are checked because the class holds no state. Kotlin classes are
     * final unless marked open, so the type check admits only this exact class.
     */
    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is FeedUserActionStartedEvent -> {
                return false
            }

            else -> {}
        }
        return  true
    }

    override fun hashCode() : Int {
        return javaClass.hashCode()
    }

    /**
     * The text is fixed and names the class literally, so renaming the class means updating this
     * string by hand.
     */
    override fun toString() : String {
        return "FeedUserActionStartedEvent(" +
                "action=null, " +
                "actionId=null, " +
                "externalFlowId=null, " +
                "feedScreenId=null, " +
                "feedType=null, " +
                "flowId=null, " +
                "launchSource=null, " +
                "postId=null, " +
                "postPositionInFeed=null, " +
                "screenName=null, " +
                "targetAccountId=null, " +
                "templateId=null, " +
                "totalPostVisibleTimeUntilAction=null)"
    }

}
