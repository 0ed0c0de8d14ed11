/*
 * Records the outcome of handling one event, together with an error message.
 */
package com.dravelin.analytics.core.delta

internal data class HandledEvent(
    val eventId: String,
    val handledSuccessfully: Boolean,
    val errorMessage: String
)
