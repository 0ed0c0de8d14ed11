package com.dravelin.analytics.delta_manager

import com.dravelin.analytics.delta_events.LTBaseEvent

/**
 * Record the given event.
 * @param [deltaEvent] The event to record.
 */
class CUSTOM_LT_EVENT(val deltaEvent: LTBaseEvent) : InternalEvent()
