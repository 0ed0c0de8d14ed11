/*
 * Describes a finished import as a DeltaEvent with UUID ids and a required foreground import
 * duration, and copies it into a new import_ended record through toLTBaseEvent. Six of its
 * fourteen fields are always null, so only the eight constructor values can differ between
 * instances. equals, hashCode and toString cover all fourteen fields in the same order.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_ended
import java.util.UUID

/**
 * The deprecation has an empty message, so usage warnings carry no replacement hint.
 */
@Deprecated("")
class ImportEndedEvent(
    assetDuration: Double?,
    assetHeight: Int?,
    assetId: UUID,
    assetWidth: Int?,
    error: CharSequence?,
    foregroundImportDuration: Double,
    processId: UUID,
    reason: CharSequence
) : DeltaEvent {
    val assetDuration: Double? = assetDuration
    val assetHeight: Int? = assetHeight
    val assetId: UUID = assetId
    val assetTitle: CharSequence? = null
    val assetType: CharSequence? = null
    val assetUrl: CharSequence? = null
    val assetWidth: Int? = assetWidth
    val error: CharSequence? = error
    val foregroundImportDuration: Double = foregroundImportDuration
    val isVip: Boolean? = null
    val processId: UUID = processId
    val provider: CharSequence? = null
    val reason: CharSequence = reason
    val sourceStart: Float? = null

    /**
     * Creates a new import_ended on each call and copies all fourteen fields, including the six
     * fixed nulls.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val ltBaseEvent: import_ended = import_ended()
        ltBaseEvent.assetDuration = assetDuration
        ltBaseEvent.assetHeight = assetHeight
        ltBaseEvent.assetId = assetId
        ltBaseEvent.assetTitle = assetTitle
        ltBaseEvent.assetType = assetType
        ltBaseEvent.assetUrl = assetUrl
        ltBaseEvent.assetWidth = assetWidth
        ltBaseEvent.error = error
        ltBaseEvent.foregroundImportDuration = foregroundImportDuration
        ltBaseEvent.isVip = isVip
        ltBaseEvent.processId = processId
        ltBaseEvent.provider = provider
        ltBaseEvent.reason = reason
        ltBaseEvent.sourceStart = sourceStart
        return ltBaseEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportEndedEvent) return false
        // The cast to Any? makes this a boxed Double equals. Under it NaN matches NaN and 0.0
        // differs from -0.0, which agrees with how hashCode treats those values.
        if ((assetDuration as Any?) != other.assetDuration) return false
        if (assetHeight != other.assetHeight) return false
        if (assetId != other.assetId) return false
        if (assetTitle != other.assetTitle) return false
        if (assetType != other.assetType) return false
        if (assetUrl != other.assetUrl) return false
        if (assetWidth != other.assetWidth) return false
        if (error != other.error) return false
        // compareTo on the non-null Double follows the same rules as the boxed check: NaN equals
        // NaN and -0.0 is not equal to 0.0. This keeps equal events on equal hash codes.
        if (foregroundImportDuration.compareTo(other.foregroundImportDuration) != 0) return false
        if (isVip != other.isVip) return false
        if (processId != other.processId) return false
        if (provider != other.provider) return false
        if (reason != other.reason) return false
        if ((sourceStart as Any?) != other.sourceStart) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0. Even when every nullable field is null, the hash still mixes in
        // assetId, foregroundImportDuration, processId and reason.
        var result = assetDuration?.hashCode() ?: 0
        result = 31 * result + (assetHeight?.hashCode() ?: 0)
        result = 31 * result + assetId.hashCode()
        result = 31 * result + (assetTitle?.hashCode() ?: 0)
        result = 31 * result + (assetType?.hashCode() ?: 0)
        result = 31 * result + (assetUrl?.hashCode() ?: 0)
        result = 31 * result + (assetWidth?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + foregroundImportDuration.hashCode()
        result = 31 * result + (isVip?.hashCode() ?: 0)
        result = 31 * result + processId.hashCode()
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + reason.hashCode()
        result = 31 * result + (sourceStart?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImportEndedEvent(assetDuration=$assetDuration, assetHeight=$assetHeight, assetId=$assetId, assetTitle=$assetTitle, assetType=$assetType, assetUrl=$assetUrl, assetWidth=$assetWidth, error=$error, foregroundImportDuration=$foregroundImportDuration, isVip=$isVip, processId=$processId, provider=$provider, reason=$reason, sourceStart=$sourceStart)"
    }

}
