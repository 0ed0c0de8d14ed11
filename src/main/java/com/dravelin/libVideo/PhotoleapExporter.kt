package com.dravelin.libVideo

import com.dravelin.common.video_engine.exporter.ExportOptions
import com.dravelin.common.video_engine.timeline.Timeline
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Exports a timeline into a video file; the flow gives the progress in percent, and -1 when the
 * export failed.
 */
interface PhotoleapExporter {
    fun exportVideo(timeline: Timeline, options: ExportOptions, file: File): Flow<Int>
}
