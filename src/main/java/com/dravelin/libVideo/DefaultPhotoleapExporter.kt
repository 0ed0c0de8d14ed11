/*
 * Exports a timeline to a file and reports progress as a Flow of integers. The constructor makes
 * sure the shared VideoEngine exists before any export, and the Exporter itself is built on the
 * first export only. Each exportVideo call builds a fresh Observable driven by ExportOnSubscribe
 * on its own new-thread scheduler, then adapts it to a Flow. Failures are logged and turned into a
 * final -1 value instead of an exception.
 */
package com.dravelin.libVideo

import android.content.Context
import com.dravelin.common.video_engine.VideoEngine
import com.dravelin.common.video_engine.exporter.ExportOptions
import com.dravelin.common.video_engine.exporter.Exporter
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.utils.FrameRateMeter
import com.dravelin.common.video_engine.utils.computeDurationUs
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.internal.schedulers.NewThreadScheduler
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import unnamed.ExportOnSubscribe
import unnamed.ExporterThreadFactory

class DefaultPhotoleapExporter @Inject constructor(@ApplicationContext context: Context) : PhotoleapExporter {

    init {
        // Create the shared VideoEngine instance if it doesn't exist yet
        val filesDir = context.filesDir
        // Holding the shared lock keeps two exporters built at the same time from each creating an
        // engine.
        synchronized(VideoEngine.lock) {
            if (VideoEngine.instance == null) {
                VideoEngine.instance = VideoEngine(context.applicationContext, filesDir)
            }
            checkNotNull(VideoEngine.instance) { "videoEngine is null, but how? we just create it" }
        }
    }

    /**
     * Kotlin lazy is synchronized by default, so concurrent first exports still build one
     * Exporter.
     */
    private val exporter = lazy { Exporter(context) }

    override fun exportVideo(
        timeline: Timeline,
        options: ExportOptions,
        file: File
    ): Flow<Int> {
        // The Observable is cold, so nothing runs until the Flow is collected, and each collection
        // starts a separate export.
        return createFileOutputExporter(
            exporter = exporter.value,
            timeline = timeline,
            options = options,
            file = file
        )
            .asFlow()
    }

    private fun createFileOutputExporter(
        exporter: Exporter,
        timeline: Timeline,
        options: ExportOptions,
        file: File
    ): Observable<Int> {
        val scheduler = NewThreadScheduler(ExporterThreadFactory.INSTANCE)
        val durationUs = timeline.computeDurationUs()
        // At 30 fps this is 30 / 1,000,000 = 0.00003 frames per microsecond.
        val framesPerUs = options.videoFramesPerSecond.toDouble() / TimeUnit.SECONDS.toMicros(1L)
        // Rounding up counts a trailing partial frame: 2,510,000 µs × 0.00003 = 75.3, giving 76
        // frames.
        val totalFrames = ceil(durationUs * framesPerUs).toLong()
        val out = ObservableCreate(
            ExportOnSubscribe(
                exporter,
                scheduler,
                timeline,
                options,
                file,
                FrameRateMeter(),
                totalFrames,
                framesPerUs
            )
        )
        // The error is swallowed here: collectors receive -1 and then completion, so -1 must be
        // treated as the failure signal.
        return ObservableOnErrorReturn(out) { throwable: Throwable ->
            Timber.tag(TAG).e(throwable, "Error while exporting the video $file")
            -1
        }
    }

    companion object {
        private const val TAG = "DefaultPhotoleapExporter"
    }
}
