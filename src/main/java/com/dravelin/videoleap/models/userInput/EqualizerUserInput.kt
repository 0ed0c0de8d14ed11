/*
 * A serializable equalizer choice whose equality, hash and text depend only on its type, which
 * defaults to NORMAL.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EqualizerUserInput")
class EqualizerUserInput(
    val equalizerType: EqualizerType = EqualizerType.NORMAL
) {

    override fun equals(other: Any?): Boolean {
        // The types must be the very same instance, because === compares references.
        return (this === other) || ((other is EqualizerUserInput) && (equalizerType === other.equalizerType))
    }

    override fun hashCode(): Int {
        return equalizerType.hashCode()
    }
    override fun toString(): String {
        return "EqualizerUserInput(type=$equalizerType)"
    }
}
