/*
 * Describes one move between questionnaire pages and converts it to a
 * questionnaire_page_transition event by copying each field across. Only destinationPageIndex
 * among the numbers is nullable, so a transition with no target page is sent as null, while
 * originPageIndex and foregroundPageDuration fall back to 0 and 0.0 when omitted.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.questionnaire_page_transition

/**
 * Maps to event: questionnaire_page_transition
 */
@Deprecated("")
data class QuestionnairePageTransitionEvent(
  val destinationPageIndex: Int? = null,
  val flowId: CharSequence? = null,
  val foregroundPageDuration: Double = 0.0,
  val originPageIndex: Int = 0,
  val originPageName: CharSequence? = null,
  val originPageResponse: CharSequence? = null
) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent {
    return questionnaire_page_transition().apply {
      this.destinationPageIndex = this@QuestionnairePageTransitionEvent.destinationPageIndex
      this.flowId = this@QuestionnairePageTransitionEvent.flowId
      this.foregroundPageDuration = this@QuestionnairePageTransitionEvent.foregroundPageDuration
      this.originPageIndex = this@QuestionnairePageTransitionEvent.originPageIndex
      this.originPageName = this@QuestionnairePageTransitionEvent.originPageName
      this.originPageResponse = this@QuestionnairePageTransitionEvent.originPageResponse
    }
  }
}
