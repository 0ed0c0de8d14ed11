package com.dravelin.analytics.delta_events

/**
 * Thrown for a stored schema id that no event class answers to.
 */
class UnknownSchemaException(message: String) : Exception(message)
