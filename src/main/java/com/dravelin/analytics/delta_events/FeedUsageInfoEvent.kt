/*
 * Holds seven nullable values and copies them under the same names into a feed_usage_info record
 * through toLTBaseEvent. The same seven values drive equals, hashCode and toString, so two events
 * that compare equal also hash alike and print alike. Keep all four methods in step when a value
 * is added or removed.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feed_usage_info

class FeedUsageInfoEvent : DeltaEvent {
    val externalFlowId : CharSequence? = null

    val feedDescription : CharSequence? = null

    val feedId : CharSequence? = null

    val feedType : CharSequence? = null

    val itemsInfo : CharSequence? = null

    val reason : CharSequence? = null

    val totalVisibleTime : Double? = null


    override fun toLTBaseEvent(): LTBaseEvent {
        val feedUsageInfo = feed_usage_info()
        // Inside apply the receiver is the record, so the this@FeedUsageInfoEvent label is needed
        // to read this event's own value of the same name. Without it, each line would assign the
        // record's field to itself.
        feedUsageInfo.apply {
            this.externalFlowId = this@FeedUsageInfoEvent.externalFlowId
            this.feedDescription = this@FeedUsageInfoEvent.feedDescription
            this.feedId = this@FeedUsageInfoEvent.feedId
            this.feedType = this@FeedUsageInfoEvent.feedType
            this.itemsInfo = this@FeedUsageInfoEvent.itemsInfo
            this.reason = this@FeedUsageInfoEvent.reason
            this.totalVisibleTime = this@FeedUsageInfoEvent.totalVisibleTime
        }
        return  feedUsageInfo
    }

    /**
     * Checks identity first, then type, then each value in declaration order, and returns false at
     * the first mismatch. Text values are compared with equals(), so a String and a different
     * CharSequence type holding the same characters count as different.
     */
    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is FeedUsageInfoEvent -> {
                return false
            }

            externalFlowId != other.externalFlowId -> {
                return false
            }

            feedDescription != other.feedDescription -> {
                return false
            }

            feedId != other.feedId -> {
                return false
            }

            feedType != other.feedType -> {
                return false
            }

            itemsInfo != other.itemsInfo -> {
                return false
            }

            reason != other.reason -> {
                return false
            }

            totalVisibleTime != other.totalVisibleTime -> {
                return false
            }

            else -> {}
        }
        return  true
    }

    override fun hashCode() : Int {
        // Folds the values left to right, multiplying by 31 after each text value and adding the
        // Double last without a multiply. A null value adds 0, so an event with every value null
        // hashes to 0. Int overflow wraps around.
        var result = 31 * (externalFlowId?.hashCode()?: 0)
        result =  31 * (result + (feedDescription?.hashCode()?: 0))
        result =  31 * (result + (feedId?.hashCode()?: 0))
        result =  31 * (result + (feedType?.hashCode()?: 0))
        result =  31 * (result + (itemsInfo?.hashCode()?: 0))
        result =  31 * (result + (reason?.hashCode()?: 0))
        result =  result + (totalVisibleTime?.hashCode()?: 0)
        return  result
    }

    override fun toString() : String {
        return "${javaClass.simpleName}(" +
                "externalFlowId=$externalFlowId, " +
                "feedDescription=$feedDescription, " +
                "feedId=$feedId, " +
                "feedType=$feedType, " +
                "itemsInfo=$itemsInfo, " +
                "reason=$reason, " +
                "totalVisibleTime=$totalVisibleTime)"
    }

}
