/*
 * Holds survey response fields and copies each onto a new survey_monkey_responded object when
 * converted to an LTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.survey_monkey_responded

/**
 * All five fields default to null, so an instance can be built with any subset of them.
 */
data class SurveyMonkeyRespondedEvent(
    val error: CharSequence? = null,

    val respondentId: CharSequence? = null,

    val response: CharSequence? = null,

    val surveyId: CharSequence? = null,

    val surveyName: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = survey_monkey_responded()
        event.error = error
        event.respondentId = respondentId
        event.response = response
        event.surveyId = surveyId
        event.surveyName = surveyName

        return event

    }
}
