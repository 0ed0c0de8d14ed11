/*
 * Holds no state and maps to a general_backend_process_started record whose endpoint, flow_id,
 * process_id, process_name and source are all set to null. Because nothing varies between
 * instances, equals accepts any instance of this class and hashCode gives each the class's hash.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.general_backend_process_started

class GeneralBackendProcessStartedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val generalBackendProcessStarted = general_backend_process_started()
        generalBackendProcessStarted.apply {
            // Inside apply the receiver is the record, so each assignment writes one of its
            // fields. The names here are snake_case, unlike the camelCase names printed by
            // toString.
            this.endpoint = null
            this.flow_id = null
            this.process_id = null
            this.process_name = null
            this.source = null
        }
        return  generalBackendProcessStarted
    }

    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is GeneralBackendProcessStartedEvent -> {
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
        return "GeneralBackendProcessStartedEvent(" +
                "endpoint=null, " +
                "flowId=null, " +
                "processId=null, " +
                "processName=null, " +
                "source=null)"
    }

}
