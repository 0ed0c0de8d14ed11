/*
 * Holds five nullable text values for a presented report and copies them into a
 * feed_user_report_presented record through toLTBaseEvent. equals, hashCode and toString use the
 * same five values in the same order.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feed_user_report_presented

class FeedUserReportPresentedEvent : DeltaEvent {
    val accountIdReported : CharSequence? = null

    val flowId : CharSequence? = null

    val postReported : CharSequence? = null

    val reason : CharSequence? = null

    val reportFlowId : CharSequence? = null


    /**
     * The record's field names match this class's names, so each assignment is a direct copy with
     * no conversion.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val feedUserReportPresented = feed_user_report_presented()
        feedUserReportPresented.apply {
            this.accountIdReported = this@FeedUserReportPresentedEvent.accountIdReported
            this.flowId = this@FeedUserReportPresentedEvent.flowId
            this.postReported = this@FeedUserReportPresentedEvent.postReported
            this.reason = this@FeedUserReportPresentedEvent.reason
            this.reportFlowId = this@FeedUserReportPresentedEvent.reportFlowId
        }
        return  feedUserReportPresented
    }

    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is FeedUserReportPresentedEvent -> {
                return false
            }

            accountIdReported != other.accountIdReported -> {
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

            reportFlowId != other.reportFlowId -> {
                return false
            }

            else -> {}
        }
        return  true
    }

    override fun hashCode() : Int {
        // For value hashes a, b, c, d and e, the fold gives 923521a + 29791b + 961c + 31d + e
        // (weights 31^4, 31^3, 31^2, 31 and 1), wrapped to Int. With every value null the hash is
        // 0.
        var result = 31 * (accountIdReported?.hashCode()?: 0)
        result =  31 * (result + (flowId?.hashCode()?: 0))
        result =  31 * (result + (postReported?.hashCode()?: 0))
        result =  31 * (result + (reason?.hashCode()?: 0))
        result =  result + (reportFlowId?.hashCode()?: 0)
        return  result
    }

    override fun toString() : String {
        // javaClass.simpleName reads the runtime class name, so the printed prefix follows a
        // rename without editing this string.
        return "${javaClass.simpleName}(" +
                "accountIdReported=$accountIdReported, " +
                "flowId=$flowId, " +
                "postReported=$postReported, " +
                "reason=$reason, " +
                "reportFlowId=$reportFlowId)"
    }

}
