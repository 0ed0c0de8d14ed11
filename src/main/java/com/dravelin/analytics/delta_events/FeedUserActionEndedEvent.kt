/*
 * Carries no values of its own: toLTBaseEvent builds a feed_user_action_ended record with all
 * twelve of its fields set to null. equals, hashCode and toString treat every instance of the
 * class as one value.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feed_user_action_ended

class FeedUserActionEndedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val feedUserActionEnded = feed_user_action_ended()
        feedUserActionEnded.apply {
            // Each field is assigned null explicitly rather than left as it comes from
            // feed_user_action_ended(), so the output does not depend on how that record sets its
            // fields up.
            this.action = null
            this.action_id = null
            this.feed_screen_id = null
            this.feed_type = null
            this.flow_id = null
            this.launch_source = null
            this.post_id = null
            this.post_position_in_feed = null
            this.reason = null
            this.screen_name = null
            this.target_account_id = null
            this.template_id = null
        }
        return  feedUserActionEnded
    }

    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is FeedUserActionEndedEvent -> {
                return false
            }

            else -> {}
        }
        return  true
    }

    override fun hashCode() : Int {
        // Every instance gets the class's hash, which keeps hashCode consistent with equals, since
        // equals treats any two instances as equal.
        return javaClass.hashCode()
    }

    override fun toString() : String {
        return "FeedUserActionEndedEvent(" +
                "action=null, " +
                "actionId=null, " +
                "feedScreenId=null, " +
                "feedType=null, " +
                "flowId=null, " +
                "launchSource=null, " +
                "postId=null, " +
                "postPositionInFeed=null, " +
                "reason=null, " +
                "screenName=null, " +
                "targetAccountId=null, " +
                "templateId=null)"
    }

}
