/*
 * Represents the import view being shown as an analytics value keyed by the flow and presentation
 * ids passed in. The view name is fixed to gallery, the view type to screen, and details and
 * reason to null. toLTBaseEvent transfers these six values to the object from
 * import_view_presented(), and equals, hashCode and toString use the same six, so two instances
 * differ only through their flow and presentation ids.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_view_presented

class ImportViewPresentedEvent(
    // Flow ID triggered from
    val flowId: CharSequence,
    val presentationId: CharSequence,
) : DeltaEvent {

    /**
     * These four are set by their initializers and never reassigned, so callers cannot supply
     * details, a reason or another view.
     */
    val importDetails: CharSequence? = null
    val reason: CharSequence?= null
    val viewName: CharSequence = "gallery"
    val viewType: CharSequence? = "screen"

    /**
     * Fills the object from import_view_presented() with both constructor ids and the four fixed
     * values, then returns it.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return import_view_presented().also { ltBaseEvent ->
            ltBaseEvent.apply {
                flowId = this@ImportViewPresentedEvent.flowId
                importDetails = this@ImportViewPresentedEvent.importDetails
                presentationId = this@ImportViewPresentedEvent.presentationId
                reason = this@ImportViewPresentedEvent.reason
                viewName = this@ImportViewPresentedEvent.viewName
                viewType = this@ImportViewPresentedEvent.viewType

            }
        }
    }

    /**
     * CharSequence fields compare through the equals of the runtime object, so two ids held as
     * Strings match when their characters match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImportViewPresentedEvent

        if (flowId != other.flowId) return false
        if (importDetails != other.importDetails) return false
        if (presentationId != other.presentationId) return false
        if (reason != other.reason) return false
        if (viewName != other.viewName) return false
        if (viewType != other.viewType) return false

        return true
    }

    /**
     * Seeds with the flow id's hash, then multiplies by 31 before adding each next field, with 0
     * for the null details and reason.
     */
    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = 31 * result + (importDetails?.hashCode() ?: 0)
        result = 31 * result + presentationId.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + viewName.hashCode()
        result = 31 * result + (viewType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ImportViewPresentedEvent(" +
                "flowId=$flowId, " +
                "importDetails=$importDetails, " +
                "presentationId=$presentationId, " +
                "reason=$reason, " +
                "viewName=$viewName, " +
                "viewType=$viewType)")
    }


}
