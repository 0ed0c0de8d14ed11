/*
 * Maps to a general_flow_ended record with its flowId set to null and holds no value itself. All
 * instances are therefore equal, share the class's hash and print as the same fixed text.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.general_flow_ended

class GeneralFlowEndedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val generalFlowEnded = general_flow_ended()
        generalFlowEnded.apply {
            this.flowId = null
        }
        return  generalFlowEnded
    }

    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> {
                return true
            }
            other !is GeneralFlowEndedEvent -> {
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
        return "GeneralFlowEndedEvent(flowId=null)"
    }

}
