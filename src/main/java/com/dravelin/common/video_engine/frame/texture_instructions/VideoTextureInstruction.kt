/*
 * Identifies a point in a video by model id, VideoSource and a time in microseconds, with equality
 * and hashing over all three.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.video_engine.sources.VideoSource

class VideoTextureInstruction(val videoModelId: String, val videoSource: VideoSource, val timeUs: Long) : TextureInstruction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTextureInstruction) return false
        // videoSource is compared with its own equals, so whether two sources match depends on how
        // VideoSource defines equality.
        return videoModelId == other.videoModelId && videoSource == other.videoSource && timeUs == other.timeUs
    }

    override fun hashCode(): Int {
        var result = videoModelId.hashCode()
        result = 31 * result + videoSource.hashCode()
        result = 31 * result + timeUs.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoTextureInstruction(" +
                "videoModelId=$videoModelId, " +
                "videoSource=$videoSource, " +
                "timeUs=$timeUs" +
                ")"
    }
}
