/*
 * Holds the settings Exporter reads for one export: which streams to encode and how, an optional
 * crop, and the ordered resolutions to attempt.
 */
package com.dravelin.common.video_engine.exporter

import android.graphics.RectF
import com.dravelin.common.video_engine.utils.Resolution

/**
 * prioritizedResolutions has no default, so every caller must supply it; an empty list makes the
 * fallback build throw a bare Exception.
 */
data class ExportOptions(
    val enableVideo: Boolean = true,
    val destinationName: String = "",
    val videoMimeType: String = "video/avc",
    val videoBitRate: Int = 8_000_000,
    val videoFramesPerSecond: Int = 30,
    val videoIFrameIntervalSeconds: Int = 1,
    // Crop rectangle of the exported frame; the whole frame is used when null.
    val videoCropRect: RectF? = null,
    val enableAudio: Boolean = true,
    val audioMimeType: String = "audio/mp4a-latm",
    val audioBitRate: Int = 192000,
    val fileSuffix: String = ".mp4",
    val prioritizedResolutions: List<Resolution>,
    val useLastVideoFrameIfFailFetch : Boolean = false,
)
