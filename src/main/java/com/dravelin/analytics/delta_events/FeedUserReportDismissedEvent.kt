/*
 * Holds ten nullable text values and copies them one for one into a feed_user_report_dismissed
 * record in toLTBaseEvent. equals, hashCode and toString walk the same ten values in the same
 * order. A value added to the class must be added in all four places so that equal events keep
 * hashing and printing alike.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feed_user_report_dismissed

class FeedUserReportDismissedEvent : DeltaEvent {
    val accountIdReported : CharSequence? = null

    val contentReported : CharSequence? = null

    val flowId : CharSequence? = null

    val postReported : CharSequence? = null

    val reason : CharSequence? = null

    val reportCategory : CharSequence? = null

    val reportFlowId : CharSequence? = null

    val reportType : CharSequence? = null

    val reportReason : CharSequence? = null

    val userFreeText : CharSequence? = null

    /**
     * Values are assigned by reference, so the record holds the same CharSequence objects as this
     * event. A mutable CharSequence changed later would show in both.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val feedUserReportDismissed = feed_user_report_dismissed()
        feedUserReportDismissed.apply {
            this.accountIdReported = this@FeedUserReportDismissedEvent.accountIdReported
            this.contentReported = this@FeedUserReportDismissedEvent.contentReported
            this.flowId = this@FeedUserReportDismissedEvent.flowId
            this.postReported = this@FeedUserReportDismissedEvent.postReported
            this.reason = this@FeedUserReportDismissedEvent.reason
            this.reportCategory = this@FeedUserReportDismissedEvent.reportCategory
            this.reportFlowId = this@FeedUserReportDismissedEvent.reportFlowId
            this.reportType = this@FeedUserReportDismissedEvent.reportType
            this.reportReason = this@FeedUserReportDismissedEvent.reportReason
            this.userFreeText = this@FeedUserReportDismissedEvent.userFreeText
        }
        return  feedUserReportDismissed
    }

    override fun equals(other : Any?) : Boolean {
        // Unlike the other classes here, this when has no else branch, which Kotlin allows for a
        // when used as a statement. Falling through every branch means all ten values matched, and
        // the method returns true.
        when {
            this === other -> {
                return true
            }
            other !is FeedUserReportDismissedEvent -> {
                return false
            }

            // Each comparison uses equals() on the CharSequence, with null equal only to null. The
            // first differing value ends the check.
            accountIdReported != other.accountIdReported -> {
                return false
            }

            contentReported != other.contentReported -> {
                return false
            }

            flowId != other.flowId -> {
                return false
            }

            postReported != other.postReported -> {
                return false
            }

            reason != other.reason -> {
                return false
            }

            reportCategory != other.reportCategory -> {
                return false
            }

            reportFlowId != other.reportFlowId -> {
                return false
            }

            reportType != other.reportType -> {
                return false
            }

            reportReason != other.reportReason -> {
                return false
            }

            userFreeText != other.userFreeText -> {
                return false
            }
        }
        return true
    }

    override fun hashCode() : Int {
        // With value hashes h1 to h10, each of the first nine is multiplied in by 31 as the fold
        // proceeds, so h1 ends up weighted by 31^9, h9 by 31, and h10 is added unweighted. Int
        // arithmetic wraps on overflow.
        var result = 31 * (accountIdReported?.hashCode()?: 0)
        result =  31 * (result + (contentReported?.hashCode()?: 0))
        result =  31 * (result + (flowId?.hashCode()?: 0))
        result =  31 * (result + (postReported?.hashCode()?: 0))
        result =  31 * (result + (reason?.hashCode()?: 0))
        result =  31 * (result + (reportCategory?.hashCode()?: 0))
        result =  31 * (result + (reportFlowId?.hashCode()?: 0))
        result =  31 * (result + (reportType?.hashCode()?: 0))
        result =  31 * (result + (reportReason?.hashCode()?: 0))
        result =  result + (userFreeText?.hashCode()?: 0)

        return  result
    }

    override fun toString() : String {
        return "${javaClass.simpleName}(" +
                "accountIdReported=$accountIdReported, " +
                "contentReported=$contentReported, " +
                "flowId=$flowId, " +
                "postReported=$postReported, " +
                "reason=$reason, " +
                "reportCategory=$reportCategory, " +
                "reportFlowId=$reportFlowId, " +
                "reportType=$reportType, " +
                "reportReason=$reportReason, " +
                "userFreeText=$userFreeText)"
    }

}
