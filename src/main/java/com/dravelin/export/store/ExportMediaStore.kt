package com.dravelin.export.store

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Size
import androidx.core.content.res.ResourcesCompat
import com.dravelin.export.R
import com.dravelin.libUtil.bitmap.BitmapWithTextAndWatermarkGenerator
import com.dravelin.libUtil.bitmap.SizeConstraint
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libVideo.BeforeAfterExporterUseCase
import com.dravelin.navigation.export.SharableMediaInput
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Caches media that will be shared, keyed by the input's key.
 * Bitmaps created elsewhere are inserted with [putMedia].
 */
@Singleton
class ExportMediaStore @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val beforeAfterExporterUseCase: BeforeAfterExporterUseCase,
    private val shareableMediaFactory: ShareableMediaFactory,
    private val shareableMediaUseCase: ShareableMediaUseCase,
) {
    /**
     * Holds two kinds of entries: source media stored under an input's plain key, and generated
     * results stored under the key from getWatermarkedKey. getMedia reads the source entry with an
     * unchecked cast. If that entry is absent or is not a SharableBitmap, the cast throws.
     */
    val mediaCache: MutableMap<String, SharableMedia> = Collections.synchronizedMap(mutableMapOf())

    /**
     * Wraps the whole get-or-generate step, so only one getMedia generation runs at a time across
     * all keys. Without it, two callers could both miss the cache and generate the same media
     * twice. putMedia does not take this lock and relies only on the synchronized map.
     */
    private val mediaCacheMutex = Mutex()

    /**
     * Overwrites any existing entry for the key. This is how the source bitmaps that getMedia
     * later reads by plain key get into the cache.
     */
    fun putMedia(key: String, sharableMedia: SharableMedia) {
        mediaCache[key] = sharableMedia
    }

    /**
     * Returns the cached media for [sharableMediaInput], generating and caching it when absent.
     * throws if failed
     */
    suspend fun getMedia(sharableMediaInput: SharableMediaInput, watermark: Boolean) =
        withContext(dispatchers.ioDispatcher) {
            // getOrPut runs the block only on a miss and stores its result, so watermarked and
            // unwatermarked variants of one input are cached separately.
            mediaCacheMutex.withLock { mediaCache.getOrPut(sharableMediaInput.getWatermarkedKey(watermark)) {
                Timber.tag(TAG).d("generating media for: $sharableMediaInput")
                // Both watermarking branches below use this position.
                val defaultWatermarkPosition =
                    BitmapWithTextAndWatermarkGenerator.WatermarkPosition.BOTTOM_RIGHT
                when (sharableMediaInput) {
                    is SharableMediaInput.BitmapInput.BitmapWithPromptInput -> {
                        // The source must already be cached under the input's plain key.
                        val sourceBitmap =
                            (mediaCache[sharableMediaInput.key] as SharableMedia.SharableBitmap).bitmap
                        val prompt = sharableMediaInput.prompt
                        val generator = shareableMediaUseCase.stampWaterMarkOnBitmapGenerator
                        val outputConfig = BitmapWithTextAndWatermarkGenerator.OutputConfig()
                        // Converts dp to px using the 160 dpi baseline. At 480 dpi the scale is 3,
                        // so the two sizes passed below become 24f and 72.
                        val densityScale =
                            generator.context.resources.displayMetrics.densityDpi / 160f
                        val textConfig = BitmapWithTextAndWatermarkGenerator.TextConfig(
                            prompt,
                            densityScale * 8f,
                            (densityScale * 24f).toInt(),
                            ResourcesCompat.getFont(generator.context, R.font.work_sans_bold)
                                ?: Typeface.SANS_SERIF
                        )
                        // When no watermark is requested, the config stays null and the watermark
                        // drawing step further down is skipped.
                        val watermarkConfig = if (watermark) {
                            generator.createWatermarkConfig(
                                generator.context,
                                "watermark.png",
                                defaultWatermarkPosition,
                                0f
                            )
                        } else {
                            null
                        }
                        // The source image must be square; the prompt text is drawn below it
                        require(sourceBitmap.width == sourceBitmap.height)
                        val sourceSize = Size(sourceBitmap.width, sourceBitmap.height)
                        // The output keeps the source width and takes its height from the aspect
                        // ratio. For example, a width of 1080 with a ratio of 1.25 gives a height
                        // of 1350.
                        val outputSize = Size(
                            sourceSize.width,
                            (sourceSize.width * outputConfig.outputAspectRatio.ratio).toInt()
                        )
                        val output = Bitmap.createBitmap(
                            outputSize.width,
                            outputSize.height,
                            Bitmap.Config.ARGB_8888
                        )
                        // The output starts fully transparent, so any area that neither the image
                        // nor the text covers stays clear.
                        output.eraseColor(Color.TRANSPARENT)
                        val canvas = Canvas(output)
                        canvas.drawColor(Color.TRANSPARENT)
                        val aspectRatio = outputConfig.outputAspectRatio
                        // Text is only drawn for non-square outputs, since a 1:1 output has no
                        // space left below the square image.
                        if (aspectRatio != BitmapWithTextAndWatermarkGenerator.AspectRatio.ASPECT_1_1) {
                            // The text wraps within the canvas width minus the horizontal margin
                            // on both sides.
                            val textWidth = canvas.width - textConfig.textBoxHorizontalMarginInPx * 2
                            val text = textConfig.text
                            val textPaint = TextPaint()
                            textPaint.isAntiAlias = true
                            textPaint.color = textConfig.textColor
                            textPaint.textSize = textConfig.textSizeInPixels
                            textPaint.typeface = textConfig.textFont
                            // Builds centered, wrapped lines without extra font padding, so the
                            // block's height matches its lines exactly.
                            val layout: Layout = StaticLayout.Builder
                                .obtain(text, 0, text.length, textPaint, textWidth)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .setLineSpacing(0f, 1f)
                                .setIncludePad(false)
                                .build()
                            // Saving the canvas state and restoring it after drawing keeps the
                            // translation from shifting the image and watermark drawn afterwards.
                            canvas.save()
                            // The text starts 32px below the image bottom. For example, a height
                            // of 1350 with an offset of 0.1 gives 135 + 1080 + 32 = 1247.
                            canvas.translate(
                                textConfig.textBoxHorizontalMarginInPx.toFloat(),
                                ((canvas.height * aspectRatio.verticalOffset).toInt() +
                                    sourceSize.height + 32).toFloat()
                            )
                            layout.draw(canvas)
                            canvas.restore()
                        }
                        // The destination rect is canvas-wide and exactly as tall as the source.
                        // Because the source is square and its width equals the canvas width, it
                        // is drawn without scaling.
                        val imageTop = (canvas.height * outputConfig.outputAspectRatio.verticalOffset).toInt()
                        canvas.drawBitmap(
                            sourceBitmap,
                            null,
                            Rect(0, imageTop, canvas.width, sourceBitmap.height + imageTop),
                            BitmapWithTextAndWatermarkGenerator.paint
                        )
                        if (watermarkConfig != null) {
                            // The watermark's bottom edge sits 16px above the bottom of the image,
                            // not the bottom of the canvas.
                            val watermarkTop =
                                (canvas.height * outputConfig.outputAspectRatio.verticalOffset).toInt()
                            val watermarkBottom = sourceSize.height + watermarkTop - 16
                            // For example, a 1080px image caps the width at 270. A 540x180
                            // watermark (ratio 3) then becomes 270x90. A watermark already
                            // narrower than the cap keeps its own size.
                            var watermarkWidth = sourceSize.width / 4
                            val watermarkBitmap = watermarkConfig.watermark
                            val watermarkRatio =
                                watermarkBitmap.width.toFloat() / watermarkBitmap.height
                            val watermarkHeight: Int
                            // The watermark is scaled down to a quarter of the image width if larger
                            if (watermarkBitmap.width > watermarkWidth) {
                                watermarkHeight = (watermarkWidth / watermarkRatio).toInt()
                            } else {
                                watermarkWidth = watermarkBitmap.width
                                watermarkHeight = watermarkBitmap.height
                            }
                            // Horizontal offset depends on the watermark position
                            val watermarkLeft = when (watermarkConfig.position.ordinal) {
                                0 -> 16
                                1 -> canvas.width - 16 - watermarkWidth
                                2 -> 16
                                else -> 0
                            }
                            canvas.drawBitmap(
                                watermarkBitmap,
                                null,
                                Rect(
                                    watermarkLeft,
                                    watermarkBottom - watermarkHeight,
                                    watermarkWidth + watermarkLeft,
                                    watermarkBottom
                                ),
                                Paint()
                            )
                        }
                        // This result is what getOrPut stores under the watermarked key.
                        shareableMediaFactory.createSharableBitmap(output, true)
                    }
                    is SharableMediaInput.BeforeAfterInput -> {
                        // The video is exported in the background; its progress and resulting uri
                        // are exposed through these flows
                        val processProgress = MutableStateFlow(0)
                        // Stays null until the export succeeds. On failure the error is only
                        // logged, so this stays null and progress keeps its last value.
                        val exportReturnedUri = MutableStateFlow<Uri?>(null)
                        // The before image must be cached under keyToBeforeBitmap. Its display
                        // bitmap's size sets the movie size.
                        val bitmapForDisplayForExport =
                            (mediaCache[sharableMediaInput.keyToBeforeBitmap] as SharableMedia.SharableBitmap)
                                .bitmapForDisplay
                        // Uses a new scope that is not tied to the caller. launch returns at once,
                        // so getMedia does not wait for the movie, and cancelling the caller does
                        // not cancel the export.
                        CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher).launch {
                            beforeAfterExporterUseCase.createBeforeAfterMovie(
                                sharableMediaInput.videoType,
                                listOf(
                                    sharableMediaInput.uriToBeforeBitmap,
                                    sharableMediaInput.uriToAfterBitmap
                                ),
                                Size(
                                    bitmapForDisplayForExport.width,
                                    bitmapForDisplayForExport.height,
                                ),
                                watermark
                            ) {
                                // The export's progress callback pushes each value into the flow
                                // that consumers observe.
                                processProgress.value = it
                            }.onSuccess {
                                exportReturnedUri.value = it
                            }.onFailure {
                                Timber.tag(TAG).e(it, "failed to createBeforeAfterMovie")
                            }
                        }
                        // This entry is cached right away, holding a fitted preview bitmap and the
                        // two flows. Callers watch the flows to learn when the uri is ready.
                        SharableMedia.SharableVideo(
                            shareableMediaFactory.resizerUseCase.fitBitmap(bitmapForDisplayForExport).bitmap,
                            processProgress,
                            exportReturnedUri
                        )
                    }
                    is SharableMediaInput.BitmapInput.PlainBitmapInput ->
                        shareableMediaFactory.createSharableBitmap(
                            if (!watermark) {
                                (mediaCache[sharableMediaInput.key] as SharableMedia.SharableBitmap).bitmap
                            } else {
                                // Without a watermark, the cached source bitmap is passed on
                                // directly. With one, applyWatermark receives a size constraint
                                // that is relative to the image's shortest side.
                                val generator = shareableMediaUseCase.stampWaterMarkOnBitmapGenerator
                                BitmapWithTextAndWatermarkGenerator.applyWatermark(
                                    (mediaCache[sharableMediaInput.key] as SharableMedia.SharableBitmap).bitmap,
                                    generator.createWatermarkConfig(
                                        generator.context,
                                        "watermark.png",
                                        defaultWatermarkPosition,
                                        0f
                                    ),
                                    0.028f,
                                    listOf(
                                        SizeConstraint.SideSizeConstraint(
                                            0.28f,
                                            SizeConstraint.Side.SHORTEST
                                        )
                                    )
                                )
                            },
                            false
                        )
                }
            } }
        }

    companion object {
        private const val TAG = "ExportMediaStore"
    }
}
