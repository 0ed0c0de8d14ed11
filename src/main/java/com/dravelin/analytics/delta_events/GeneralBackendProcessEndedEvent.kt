/*
 * Produces a general_backend_process_ended record with all six fields, error through result, set
 * to null. It holds no state of its own, so equals only checks that the other object is of this
 * class, and hashCode returns the class's hash for every instance.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.general_backend_process_ended

class GeneralBackendProcessEndedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val generalBackendProcessEnded = general_backend_process_ended()
        generalBackendProcessEnded.apply {
            this.error = null
            this.process_duration = null
            this.process_id = null
            this.process_name = null
            this.response_details = null
            this.result = null
        }
        return  generalBackendProcessEnded
    }

    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is GeneralBackendProcessEndedEvent -> {
                return false
            }

            else -> {}
        }
        return  true
    }

    override fun hashCode() : Int {
        return javaClass.hashCode()
    }

    /**
     * Prints camelCase names for the record's snake_case fields, such as processDuration for
     * process_duration.
     */
    override fun toString() : String {
        return "GeneralBackendProcessEndedEvent(" +
                "error=null, " +
                "processDuration=null, " +
                "processId=null, " +
                "processName=null, " +
                "responseDetails=null, " +
                "result=null)"
    }

}
