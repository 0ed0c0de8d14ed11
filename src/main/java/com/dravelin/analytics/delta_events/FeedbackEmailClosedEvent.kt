/*
 * Carries no values: toLTBaseEvent returns a feedback_email_closed record with its result and
 * source fields set to null. Every instance of the class equals every other, hashes alike and
 * prints the same fixed text.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feedback_email_closed

class FeedbackEmailClosedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val feedbackEmailClosed = feedback_email_closed()
        feedbackEmailClosed.apply {
            this.result = null
            this.source = null
        }
        return  feedbackEmailClosed
    }

    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is FeedbackEmailClosedEvent -> {
                return false
            }

            else -> {}
        }
        return  true
    }

    override fun hashCode() : Int {
        return javaClass.hashCode()
    }

    override fun toString() : String {
        return "FeedbackEmailClosedEvent(" +
                "result=null, " +
                "source=null)"
    }

}
