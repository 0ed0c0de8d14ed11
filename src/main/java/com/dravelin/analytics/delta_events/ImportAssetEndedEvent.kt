/*
 * Describes the end of one asset import as a DeltaEvent and turns it into a new import_asset_ended
 * record through toLTBaseEvent. The constructor takes twelve caller values. Eight more fields are
 * fixed, so every instance reports an "image" asset from the "personal" provider and leaves title,
 * durations, process id, waiver and restrictions null. equals, hashCode and toString all walk the
 * same twenty fields in declaration order, which lets instances be compared and kept in hash-based
 * collections.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_asset_ended

/**
 * The constructor parameters are not properties. Each one is copied into a same-named val below,
 * and the other members read only those vals.
 */
class ImportAssetEndedEvent(
    assetId: CharSequence,
    error: CharSequence?,
    flowId: CharSequence,
    format: CharSequence?,
    importDetails: CharSequence?,
    importedAssetHeight: Int?,
    importedAssetWidth: Int?,
    originalAssetHeight: Int?,
    originalAssetWidth: Int?,
    presentationId: CharSequence?,
    result: CharSequence,
    source: CharSequence
) : DeltaEvent {
    val assetId: CharSequence = assetId
    val assetTitle: CharSequence? = null
    /**
     * This value is fixed for every instance, so no caller can report another asset type through
     * this class.
     */
    val assetType: CharSequence? = "image"
    val eligibilityWaiver: CharSequence? = null
    val error: CharSequence? = error
    val flowId: CharSequence = flowId
    val format: CharSequence? = format
    val importDetails: CharSequence? = importDetails
    /**
     * Both durations are always null here, so their checks in equals always pass and they add 0 to
     * hashCode.
     */
    val importedAssetDuration: Double? = null
    val importedAssetHeight: Int? = importedAssetHeight
    val importedAssetWidth: Int? = importedAssetWidth
    val originalAssetDuration: Double? = null
    val originalAssetHeight: Int? = originalAssetHeight
    val originalAssetWidth: Int? = originalAssetWidth
    val presentationId: CharSequence? = presentationId
    val processId: CharSequence? = null
    val provider: CharSequence? = "personal"
    val restrictions: CharSequence? = null
    val result: CharSequence = result
    val source: CharSequence = source

    /**
     * Builds a fresh import_asset_ended on each call and copies every field across one by one. A
     * field added to the class must also be added here and in equals, hashCode and toString.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val ltBaseEvent: import_asset_ended = import_asset_ended()
        ltBaseEvent.assetId = assetId
        ltBaseEvent.assetTitle = assetTitle
        ltBaseEvent.assetType = assetType
        ltBaseEvent.eligibilityWaiver = eligibilityWaiver
        ltBaseEvent.error = error
        ltBaseEvent.flowId = flowId
        ltBaseEvent.format = format
        ltBaseEvent.importDetails = importDetails
        ltBaseEvent.importedAssetDuration = importedAssetDuration
        ltBaseEvent.importedAssetHeight = importedAssetHeight
        ltBaseEvent.importedAssetWidth = importedAssetWidth
        ltBaseEvent.originalAssetDuration = originalAssetDuration
        ltBaseEvent.originalAssetHeight = originalAssetHeight
        ltBaseEvent.originalAssetWidth = originalAssetWidth
        ltBaseEvent.presentationId = presentationId
        ltBaseEvent.processId = processId
        ltBaseEvent.provider = provider
        ltBaseEvent.restrictions = restrictions
        ltBaseEvent.result = result
        ltBaseEvent.source = source
        return ltBaseEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportAssetEndedEvent) return false
        // CharSequence fields compare with the runtime type's equals. A String and a StringBuilder
        // holding the same characters are therefore not equal.
        if (assetId != other.assetId) return false
        if (assetTitle != other.assetTitle) return false
        if (assetType != other.assetType) return false
        if (eligibilityWaiver != other.eligibilityWaiver) return false
        if (error != other.error) return false
        if (flowId != other.flowId) return false
        if (format != other.format) return false
        if (importDetails != other.importDetails) return false
        // The cast to Any? makes this a boxed equals.
        if ((importedAssetDuration as Any?) != other.importedAssetDuration) return false
        if (importedAssetHeight != other.importedAssetHeight) return false
        if (importedAssetWidth != other.importedAssetWidth) return false
        if ((originalAssetDuration as Any?) != other.originalAssetDuration) return false
        if (originalAssetHeight != other.originalAssetHeight) return false
        if (originalAssetWidth != other.originalAssetWidth) return false
        if (presentationId != other.presentationId) return false
        if (processId != other.processId) return false
        if (provider != other.provider) return false
        if (restrictions != other.restrictions) return false
        if (result != other.result) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash in which a null field adds 0 and Int overflow wraps. For
        // example, field hashes 2, null and 5 give (2*31+0)*31+5 = 1927.
        var result = assetId.hashCode()
        result = 31 * result + (assetTitle?.hashCode() ?: 0)
        result = 31 * result + (assetType?.hashCode() ?: 0)
        result = 31 * result + (eligibilityWaiver?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + flowId.hashCode()
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (importDetails?.hashCode() ?: 0)
        result = 31 * result + (importedAssetDuration?.hashCode() ?: 0)
        result = 31 * result + (importedAssetHeight?.hashCode() ?: 0)
        result = 31 * result + (importedAssetWidth?.hashCode() ?: 0)
        result = 31 * result + (originalAssetDuration?.hashCode() ?: 0)
        result = 31 * result + (originalAssetHeight?.hashCode() ?: 0)
        result = 31 * result + (originalAssetWidth?.hashCode() ?: 0)
        result = 31 * result + (presentationId?.hashCode() ?: 0)
        result = 31 * result + (processId?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        // this.result is needed because the local var result shadows the property. Without it, the
        // line would hash the running total instead.
        result = 31 * result + this.result.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the fixed fields too, so the output always shows assetType=image and
        // provider=personal.
        return "ImportAssetEndedEvent(assetId=$assetId, assetTitle=$assetTitle, assetType=$assetType, eligibilityWaiver=$eligibilityWaiver, error=$error, flowId=$flowId, format=$format, importDetails=$importDetails, importedAssetDuration=$importedAssetDuration, importedAssetHeight=$importedAssetHeight, importedAssetWidth=$importedAssetWidth, originalAssetDuration=$originalAssetDuration, originalAssetHeight=$originalAssetHeight, originalAssetWidth=$originalAssetWidth, presentationId=$presentationId, processId=$processId, provider=$provider, restrictions=$restrictions, result=$result, source=$source)"
    }

}
