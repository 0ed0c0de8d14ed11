/*
 * Holds one transition the user configured: its type, its length in milliseconds (500 when
 * omitted) and the id required by Identifiable.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isNullTransition is computed from transitionType only when no value is passed, so NONE yields
 * true by default.
 */
@SerialName("TransitionUserInput")
@Serializable
class TransitionUserInput(
    val transitionType: TransitionType,
    val durationMs: Long = 500L,
    override val id: String,
    val isNullTransition: Boolean = transitionType == TransitionType.NONE,
    val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.TRANSITION
) : Identifiable  {
    /**
     * Equality uses only transitionType, durationMs and id, so inputs differing just in
     * isNullTransition or objectType compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionUserInput) return false

        if (transitionType != other.transitionType) return false
        if (durationMs != other.durationMs) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the same three fields with multiplier 31, keeping equal objects on equal hashes.
     */
    override fun hashCode(): Int {
        var result = transitionType.hashCode()
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransitionUserInput(type=$transitionType, durationMs=$durationMs, id=$id)"
    }
}
