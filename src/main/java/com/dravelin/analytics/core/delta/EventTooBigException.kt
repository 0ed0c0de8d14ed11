package com.dravelin.analytics.core.delta

import com.dravelin.analytics.delta_events.LTBaseEvent

/**
 * An encoded event larger than a whole batch may be; it is never stored.
 */
internal class EventTooBigException(event: LTBaseEvent) :
    Exception("Event ${event.schema.name} is larger than a batch")
