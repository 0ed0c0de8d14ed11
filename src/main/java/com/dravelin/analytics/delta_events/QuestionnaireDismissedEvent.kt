/*
 * Records how a questionnaire flow was closed and maps it onto a questionnaire_dismissed event.
 * The numeric fields default to 0 rather than null, so an event built without them reports page
 * index 0 and zero duration instead of leaving them out.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.questionnaire_dismissed

/**
 * Maps to event: questionnaire_dismissed
 */
@Deprecated("")
data class QuestionnaireDismissedEvent(
  val flowId: CharSequence? = null,
  val foregroundDuration: Double = 0.0,
  val pageIndexDismissed: Int = 0,
  val reason: CharSequence? = null,
) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent {
    return questionnaire_dismissed().apply {
      this.flowId = this@QuestionnaireDismissedEvent.flowId
      this.foregroundDuration = this@QuestionnaireDismissedEvent.foregroundDuration
      this.pageIndexDismissed = this@QuestionnaireDismissedEvent.pageIndexDismissed
      this.reason = this@QuestionnaireDismissedEvent.reason
    }
  }
}
