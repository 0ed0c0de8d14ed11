/*
 * Captures the start of a questionnaire flow and turns it into a questionnaire_presented event
 * field by field. numberOfPages and startingPageIndex default to 0, so an event built with only a
 * flowId reports 0 pages starting at index 0.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.questionnaire_presented

/**
 * Maps to event: questionnaire_presented
 */
@Deprecated("")
data class QuestionnairePresentedEvent(
  val flowId: CharSequence? = null,
  val numberOfPages: Int = 0,
  val reason: CharSequence? = null,
  val startingPageIndex: Int = 0
) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent {
    return questionnaire_presented().apply {
      this.flowId = this@QuestionnairePresentedEvent.flowId
      this.numberOfPages = this@QuestionnairePresentedEvent.numberOfPages
      this.reason = this@QuestionnairePresentedEvent.reason
      this.startingPageIndex = this@QuestionnairePresentedEvent.startingPageIndex
    }
  }
}
