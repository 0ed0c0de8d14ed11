/*
 * Closed set of experiment event states; only DISPLAYED carries data, an optional location.
 */
package com.dravelin.common.experiments2

sealed class EventState {

    object FETCHED : EventState()

    object ASSIGNED : EventState()


    object DEACTIVATED : EventState()


    data class DISPLAYED(val whereWasItDisplayed: String? = null) : EventState()
}
