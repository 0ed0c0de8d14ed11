/*
 * Records one move between intro pages. The caller gives the origin page's index and name, the
 * flow id, the time spent on the screen, and an optional destination index and name, while the
 * origin response stays null. toLTBaseEvent copies all seven values onto the object from
 * intro_page_transition(), and equals, hashCode and toString use the same seven in the same order.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.intro_page_transition

/** Triggered when the user moves between intro pages
 */
@Deprecated("")
class IntroPageTransitionEvent(
    // Index of the destination page
    val destinationPageIndex: Long?,
    // Name of the destinationPageIndex page
    val destinationPageName: CharSequence?,
    // Unique identifier of the intro flow
    val flowId: CharSequence,
    // Duration of the current screen
    val foregroundDuration: Double,
    // Page Index of the page transitioned from
    val originPageIndex: Long,
    // Name of the origin page
    val originPageName: CharSequence,
): DeltaEvent {
  /**
   * Fixed to null and never reassigned, so no transition reports an origin response.
   */
  val originPageResponse: CharSequence? = null

  /**
   * Returns the object from intro_page_transition() after copying this event's seven values onto
   * the fields of the same names.
   */
  override fun toLTBaseEvent(): LTBaseEvent {
      return intro_page_transition().also { ltBaseEvent ->
          ltBaseEvent.apply {
              destinationPageIndex = this@IntroPageTransitionEvent.destinationPageIndex
              destinationPageName = this@IntroPageTransitionEvent.destinationPageName
              flowId = this@IntroPageTransitionEvent.flowId
              foregroundDuration = this@IntroPageTransitionEvent.foregroundDuration
              originPageIndex = this@IntroPageTransitionEvent.originPageIndex
              originPageName = this@IntroPageTransitionEvent.originPageName
              originPageResponse = this@IntroPageTransitionEvent.originPageResponse
          }
      }
  }

  /**
   * A null destination index or name matches only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as IntroPageTransitionEvent
    if (destinationPageIndex != other.destinationPageIndex) return false
    if (destinationPageName != other.destinationPageName) return false
    if (flowId != other.flowId) return false
    if (foregroundDuration != other.foregroundDuration) return false
    if (originPageIndex != other.originPageIndex) return false
    if (originPageName != other.originPageName) return false

    if(originPageResponse != other.originPageResponse) return false
    return true
  }

  /**
   * Nullable fields call hashCode() through Kotlin's extension on Any?, which yields 0 for null.
   * With both destination fields null the result is 0 after two steps, and the next step makes it
   * equal to the flow id's hash.
   */
  override fun hashCode(): Int {
    var result = destinationPageIndex.hashCode()
    result = 31 * result + destinationPageName.hashCode()
    result = 31 * result + flowId.hashCode()
    result = 31 * result + foregroundDuration.hashCode()
    result = 31 * result + originPageIndex.hashCode()
    result = 31 * result + originPageName.hashCode()
      result = 31 * result + originPageResponse.hashCode()
    return result
  }

  /**
   * Null destination fields and the null origin response print as the text null.
   */
  override fun toString(): String {
      return ("IntroPageTransitionEvent(" +
              "destinationPageIndex=$destinationPageIndex, " +
              "destinationPageName=$destinationPageName, " +
              "flowId=$flowId, " +
              "foregroundDuration=$foregroundDuration, " +
              "originPageIndex=$originPageIndex, " +
              "originPageName=$originPageName, " +
              "originPageResponse=$originPageResponse)")
  }
}
