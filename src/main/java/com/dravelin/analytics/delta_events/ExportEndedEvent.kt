/*
 * Holds a duration, a required process UUID and an optional reason, and copies them onto a new
 * export_ended record. The record's error field is set from a property that is always null.
 * equals, hashCode and toString all cover the same four values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.export_ended
import java.util.UUID

@Deprecated("")
class ExportEndedEvent(
    val foregroundExportDuration: Double,
    val processId: UUID,
    val reason: CharSequence?,
) : DeltaEvent

{
    // This property has an initializer and is not a constructor parameter, so every instance
    // carries null here and the record's error is always null.
    val error: CharSequence? = null

    override fun toLTBaseEvent(): LTBaseEvent {
        val e = export_ended()
        e.error = error
        e.foregroundExportDuration = foregroundExportDuration
        e.processId = processId
        e.reason = reason
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportEndedEvent) return false
        if (error != other.error) return false
        // An explicit compareTo orders doubles totally, so NaN matches NaN and 0.0 differs from
        // -0.0. This keeps equals in step with Double.hashCode.
        if (foregroundExportDuration.compareTo(other.foregroundExportDuration) != 0) return false
        if (processId != other.processId) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // The null error contributes 0, so the hash depends only on the duration, the processId
        // and the reason.
        var result = error?.hashCode() ?: 0
        result = result * 31 + foregroundExportDuration.hashCode()
        result = result * 31 + processId.hashCode()
        result = result * 31 + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExportEndedEvent(error=$error, foregroundExportDuration=$foregroundExportDuration, processId=$processId, reason=$reason)"
    }
}
