/*
 * Wraps one nullable account id and passes it to a feed_user_registered record in toLTBaseEvent.
 * equals, hashCode and toString are all based on that one value.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feed_user_registered

class FeedUserRegisteredEvent : DeltaEvent {
    val accountId : CharSequence? = null


    override fun toLTBaseEvent(): LTBaseEvent {
        val feedUserRegistered = feed_user_registered()
        feedUserRegistered.apply {
            this.accountId = this@FeedUserRegisteredEvent.accountId
        }
        return  feedUserRegistered
    }

    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is FeedUserRegisteredEvent -> {
                return false
            }

            accountId != other.accountId -> {
                return false
            }

            else -> {}
        }
        return  true
    }

    override fun hashCode() : Int {
        // Uses the id's own hash directly, or 0 when it is null, matching equals, which compares
        // only that id.
        return  accountId?.hashCode()?: 0
    }

    override fun toString() : String {
        return "${javaClass.simpleName}(accountId=$accountId)"
    }

}
