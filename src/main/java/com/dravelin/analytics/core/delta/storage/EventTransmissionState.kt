/*
 * Lists the transmission states a stored analytics event can take.
 */
package com.dravelin.analytics.core.delta.storage

enum class EventTransmissionState {
    PENDING,
    FETCHED,
    SENDING,
    SENT,
    ERROR_TRANSMISSION_FAILED,
    ERROR_NOT_ESSENTIAL
}
