/*
 * Models the start of the intro flow as the flow id and page count from the caller, plus a
 * questionnaire id that is always null. toLTBaseEvent hands these to the object from
 * intro_flow_started(), and equals, hashCode and toString use the same three values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.intro_flow_started

/** Triggered when the user enters the intro screens
 */
class IntroFlowStartedEvent(
    // Unique identifier of the intro flow
    val flowId: CharSequence,
    // Number of screens the flow has
    val numberOfPages: Long,
) : DeltaEvent{

    /**
     * Fixed to null with no way to set it, so every started event reports no questionnaire.
     */
    val questionnaireId: CharSequence? = null

  /**
   * The target's fields use underscore names, so each assignment maps a camelCase property onto
   * flow_id, number_of_pages or questionnaire_id.
   */
  override fun toLTBaseEvent(): LTBaseEvent {
    return intro_flow_started().also { ltBaseEvent ->
      ltBaseEvent.apply {
        this.flow_id = this@IntroFlowStartedEvent.flowId
        this.number_of_pages = this@IntroFlowStartedEvent.numberOfPages
        this.questionnaire_id = this@IntroFlowStartedEvent.questionnaireId
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as IntroFlowStartedEvent
    if (flowId != other.flowId) return false
    if (numberOfPages != other.numberOfPages) return false
    return questionnaireId == other.questionnaireId
  }

  /**
   * questionnaireId.hashCode() uses Kotlin's extension on a nullable receiver, which returns 0 for
   * null, so the last step is 31 times the running value plus 0.
   */
  override fun hashCode(): Int {
    var result = flowId.hashCode()
    result = 31 * result + numberOfPages.hashCode()
    result = 31 * result + questionnaireId.hashCode()
    return result
  }

  override fun toString(): String {
    return ("IntroFlowStartedEvent(" +
      "flowId=$flowId, " +
      "numberOfPages=$numberOfPages, " +
      "questionnaireId=$questionnaireId)")
  }


}
