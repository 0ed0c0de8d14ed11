/*
 * Records a button press from a required button identifier and screen name, plus an optional
 * location, destination, flow id, flow name and input value, while five more fields stay fixed at
 * null. toLTBaseEvent copies all twelve onto a new button_pressed object. equals and hashCode walk
 * the twelve fields in the same order, so equal events always hash alike.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.button_pressed

/**
 * Because the required screenName follows parameters with defaults, callers who skip any optional
 * value must pass screenName by name.
 */
@Deprecated("")
class ButtonPressedEvent(
    val buttonIdentifier: CharSequence,
    val buttonLocation: CharSequence? = null,
    val destination: CharSequence? = null,
    val flowId: CharSequence? = null,
    val flowName: CharSequence? = null,
    val inputValue: CharSequence? = null,
    val screenName: CharSequence
) : DeltaEvent {
    /**
     * These five are initialized to null and are not constructor parameters, so every instance
     * sends null for them.
     */
    val cellIndex: Int? = null
    val clickId: CharSequence? = null
    val deviceVolume: Int? = null
    val sectionIndex: Int? = null
    val sessionAnalyticsId: CharSequence? = null

    override fun toLTBaseEvent(): LTBaseEvent =
        button_pressed().also { baseEvent ->
            baseEvent.buttonIdentifier = this.buttonIdentifier
            baseEvent.buttonLocation = this.buttonLocation
            baseEvent.cellIndex = this.cellIndex
            baseEvent.clickId = this.clickId
            baseEvent.destination = this.destination
            baseEvent.deviceVolume = this.deviceVolume
            baseEvent.flowId = this.flowId
            baseEvent.flowName = this.flowName
            baseEvent.inputValue = this.inputValue
            baseEvent.screenName = this.screenName
            baseEvent.sectionIndex = this.sectionIndex
            baseEvent.sessionAnalyticsId = this.sessionAnalyticsId
        }

    /**
     * Any single differing field, nullable ones included, makes two events unequal.
     */
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonPressedEvent) return false
    if (buttonIdentifier != other.buttonIdentifier) return false
    if (buttonLocation != other.buttonLocation) return false
    if (cellIndex != other.cellIndex) return false
    if (clickId != other.clickId) return false
    if (destination != other.destination) return false
    if (deviceVolume != other.deviceVolume) return false
    if (flowId != other.flowId) return false
    if (flowName != other.flowName) return false
    if (inputValue != other.inputValue) return false
    if (screenName != other.screenName) return false
    if (sectionIndex != other.sectionIndex) return false
    if (sessionAnalyticsId != other.sessionAnalyticsId) return false
    return true
}
/**
 * Worked example: with only buttonIdentifier (hash h) and screenName (hash s) non-null, the eleven
 * steps give h·31^11 + s·31^2, wrapping on Int overflow, because each null field still multiplies
 * the running value by 31.
 */
override fun hashCode(): Int {
    var result = buttonIdentifier.hashCode()
    result = 31 * result + (buttonLocation?.hashCode() ?: 0)
    result = 31 * result + (cellIndex?.hashCode() ?: 0)
    result = 31 * result + (clickId?.hashCode() ?: 0)
    result = 31 * result + (destination?.hashCode() ?: 0)
    result = 31 * result + (deviceVolume?.hashCode() ?: 0)
    result = 31 * result + (flowId?.hashCode() ?: 0)
    result = 31 * result + (flowName?.hashCode() ?: 0)
    result = 31 * result + (inputValue?.hashCode() ?: 0)
    result = 31 * result + screenName.hashCode()
    result = 31 * result + (sectionIndex?.hashCode() ?: 0)
    result = 31 * result + (sessionAnalyticsId?.hashCode() ?: 0)
    return result
}
override fun toString(): String {
    return "ButtonPressedEvent(buttonIdentifier=${buttonIdentifier}, buttonLocation=${buttonLocation}, cellIndex=${cellIndex}, clickId=${clickId}, destination=${destination}, deviceVolume=${deviceVolume}, flowId=${flowId}, flowName=${flowName}, inputValue=${inputValue}, screenName=${screenName}, sectionIndex=${sectionIndex}, sessionAnalyticsId=${sessionAnalyticsId})"
}
}
