/*
 * Represents an import-started analytics event as an immutable value and converts it into the
 * object that import_started() returns. Six values come from the constructor and the rest are
 * fixed where they are declared, so every instance reports the same audio flag, type, provider and
 * VIP flag, plus a null duration, title, layer type and start. toLTBaseEvent copies all fourteen
 * values onto that object. equals, hashCode and toString cover the same fourteen values, so two
 * events that compare equal hand over identical values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_started
import java.util.UUID

@Deprecated("")
class ImportStartedEvent(

    val assetHeight: Int?,

    val assetId: UUID,

    val assetUrl: CharSequence?,

    val assetWidth: Int?,

    val processId: UUID,

    val source: CharSequence,

    ): DeltaEvent {

    /**
     * This val and the seven after it are set only by their initializers and are never reassigned.
     * They are therefore identical across instances, and only the constructor values can make two
     * events differ.
     */
    val assetContainsAudio: Boolean = false

    val assetDuration: Double? = null

    val assetTitle: CharSequence? = null

    val assetType: CharSequence = "image"

    val isVip: Boolean? = false

    val layerType: CharSequence? = null

    val provider: CharSequence = "personal"

    val sourceStart: Float? = null

    /**
     * Takes the object that import_started() returns, sets each of its fields from the property of
     * this event with the same name, and returns that same object. The right-hand sides need the
     * labeled this because inside apply an unqualified name resolves to the target's field.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return import_started().also { ltBaseEvent ->
            ltBaseEvent.apply {
                assetContainsAudio = this@ImportStartedEvent.assetContainsAudio
                assetDuration = this@ImportStartedEvent.assetDuration
                assetHeight = this@ImportStartedEvent.assetHeight
                assetId = this@ImportStartedEvent.assetId
                assetTitle = this@ImportStartedEvent.assetTitle
                assetType = this@ImportStartedEvent.assetType
                assetUrl = this@ImportStartedEvent.assetUrl
                assetWidth = this@ImportStartedEvent.assetWidth
                isVip = this@ImportStartedEvent.isVip
                layerType = this@ImportStartedEvent.layerType
                processId = this@ImportStartedEvent.processId
                provider = this@ImportStartedEvent.provider
                source = this@ImportStartedEvent.source
                sourceStart = this@ImportStartedEvent.sourceStart
            }
        }
    }


    /**
     * Matches only another ImportStartedEvent whose fields are all equal. Since the fixed fields
     * never differ, the result depends on assetId, processId, source, assetUrl, assetHeight and
     * assetWidth.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImportStartedEvent

        if (assetContainsAudio != other.assetContainsAudio) return false
        if (assetDuration != other.assetDuration) return false
        if (assetHeight != other.assetHeight) return false
        if (assetId != other.assetId) return false
        if (assetTitle != other.assetTitle) return false
        if (assetType != other.assetType) return false
        if (assetUrl != other.assetUrl) return false
        if (assetWidth != other.assetWidth) return false
        if (isVip != other.isVip) return false
        if (layerType != other.layerType) return false
        if (processId != other.processId) return false
        if (provider != other.provider) return false
        if (source != other.source) return false
        if (sourceStart != other.sourceStart) return false

        return true
    }


    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, with multiplier 31 and 0 for each null.
        // With the audio flag false and a null duration the running value is still 0 after the
        // next line, and a height of 1080 then makes it 31 * 0 + 1080 = 1080.
        var result = if (assetContainsAudio) 1 else 0
        result = 31 * result + (assetDuration?.hashCode() ?: 0)
        result = 31 * result + (assetHeight?.hashCode() ?: 0)
        result = 31 * result + assetId.hashCode()
        result = 31 * result + (assetTitle?.hashCode() ?: 0)
        result = 31 * result + assetType.hashCode()
        result = 31 * result + (assetUrl?.hashCode() ?: 0)
        result = 31 * result + (assetWidth?.hashCode() ?: 0)
        result = 31 * result + (isVip?.hashCode() ?: 0)
        result = 31 * result + (layerType?.hashCode() ?: 0)
        result = 31 * result + processId.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (sourceStart?.hashCode() ?: 0)
        return result
    }


    /**
     * Lists every field, the fixed ones included, in the same order as equals; CharSequence values
     * appear through their own toString.
     */
    override fun toString(): String {
        return ("ImportStartedEvent(" +
                "assetContainsAudio=$assetContainsAudio, " +
                "assetDuration=$assetDuration, " +
                "assetHeight=$assetHeight, " +
                "assetId=$assetId, " +
                "assetTitle=$assetTitle, " +
                "assetType=$assetType, " +
                "assetUrl=$assetUrl, " +
                "assetWidth=$assetWidth, " +
                "isVip=$isVip, " +
                "layerType=$layerType, " +
                "processId=$processId, " +
                "provider=$provider, " +
                "source=$source, " +
                "sourceStart=$sourceStart)")
    }


}
