/*
 * Represents the intro being shown as the flow id and page count from the caller, plus an intro
 * name fixed to original. toLTBaseEvent copies these three onto the object from intro_presented().
 * equals, hashCode and toString use the same three, so the fixed name never separates two
 * instances.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.intro_presented

/** Triggered when the intro is presented
 */
@Deprecated("")
class IntroPresentedEvent(
    val flowId: CharSequence,
    val numberOfPages: Long,
) : DeltaEvent {

    /**
     * Set only by its initializer, so every presented event reports the same intro name.
     */
    val introName: CharSequence = "original"

    override fun toLTBaseEvent(): LTBaseEvent {
        return intro_presented().also { ltBaseEvent ->
            ltBaseEvent.apply {
              flowId = this@IntroPresentedEvent.flowId
              introName = this@IntroPresentedEvent.introName
              numberOfPages = this@IntroPresentedEvent.numberOfPages
            }
        }
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as IntroPresentedEvent

    if (flowId != other.flowId) return false
    if (introName != other.introName) return false
    if (numberOfPages != other.numberOfPages) return false
    return true
  }

  /**
   * No field can be null, so each step is 31 times the running value plus the field's hash; a
   * numberOfPages of 3 adds 3 at the end.
   */
  override fun hashCode(): Int {
    var result = flowId.hashCode()
    result = 31 * result + introName.hashCode()
    result = 31 * result + numberOfPages.hashCode()
    return result
  }

  override fun toString(): String {
    return ("IntroPresentedEvent(" +
      "flowId=$flowId, " +
      "introName=$introName, " +
      "numberOfPages=$numberOfPages)")
  }


}
