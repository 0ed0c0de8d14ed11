package com.dravelin.common.video_engine.timeline.layers

// Carries no state: every instance equals every other, and hashing is not supported.
class AudioChannel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the type is checked, so any subclass instance also compares equal.
        return other is AudioChannel
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "AudioChannel(audioModel=null, audioSource=null, sourceTimeRange=null, targetTimeRange=null, layerLevel=0)"
}
