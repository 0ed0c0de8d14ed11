/*
 * Value key made of a scene id and an optional intensity, which PresetsResultsCache uses to store
 * and look up previews.
 */
package com.dravelin.featurePresetsAiCommon

class SceneAndIntensity(val id: String, val intensity: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneAndIntensity) return false
        if (id != other.id) return false
        if (intensity != other.intensity) return false
        return true
    }

    override fun hashCode(): Int {
        val firstPart = id.hashCode() * 31
        // A null intensity hashes as 0, consistent with equals treating two null intensities as
        // equal.
        return firstPart + (intensity?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SceneAndIntensity(id=$id, intensity=$intensity)"
    }
}
