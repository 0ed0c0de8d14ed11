/*
 * Dispatches on kind to one of several deferred jobs, casting target and argument to the types
 * that job expects, so callers must pair the right objects with the right kind. Kind 0 runs a
 * callable under a supplied thread name, kinds 1 to 3 hand off to static helpers, kind 4 measures
 * the bounds of laid-out text, kind 5 fetches a remote project with its image and assets, kind 6
 * predicts a sky mask, and every other value runs saliency on the renderer's color mat.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.google.common.base.Preconditions
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.dravelin.common.nn.ModelImportException
import com.dravelin.common.nn.NeuralNetworkGeneralException
import com.dravelin.common.nn.utils.Assets
import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.RectF
import com.dravelin.common.video_engine.utils.TextMeasurer
import com.dravelin.pixaloop.features.FeatureFunctions
import com.dravelin.pixaloop.features.SessionStep
import com.dravelin.pixaloop.nn.SaliencyNN
import com.dravelin.pixaloop.nn.SaliencyNNBuilder
import com.dravelin.pixaloop.nn.SkyNNBinaryModel
import com.dravelin.pixaloop.nn.SkyNetworkModelBuilder
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectInfo
import com.dravelin.pixaloop.render.PixaloopRenderer
import com.dravelin.pixaloop.util.GLESUtilsV2
import io.reactivex.CompletableSource
import io.reactivex.internal.operators.completable.CompletableConcatIterable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleMap
import org.opencv.android.Utils
import org.opencv.core.Mat
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.Callable
import java.util.stream.Collectors
import kotlin.math.ceil
import kotlin.math.min

/**
 * Runs one of several deferred tasks, picked by [kind], on [target] with [argument].
 */
class SwitchedCallable(val target: Any, val argument: Any, val kind: Int) :
    Callable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        if (kind == 0) {
            // Runs the callable under the supplied thread name and restores the old name afterwards
            val nameSupplier: Supplier<*> = target as Supplier<*>
            val callable: Callable<*> = argument as Callable<*>
            val thread = Thread.currentThread()
            // The current name is read before renaming so the finally block can put it back even
            // when the callable throws; the restore is skipped when the rename call returned
            // false.
            val oldName: String = thread.name
            val renamed = Callables.a(nameSupplier.get() as String, thread)
            try {
                return callable.call()
            } finally {
                if (renamed) {
                    Callables.a(oldName, thread)
                }
            }
        } else if (kind == 1) {
            // Kinds 1 to 3 only unpack the two objects and return whatever the static helper
            // returns.
            return UserMetadata.b(target as UserMetadata, argument as List<Nothing>)
        } else if (kind == 2) {
            return FirebaseRemoteConfig.b(target as FirebaseRemoteConfig, argument as FirebaseRemoteConfigSettings)
        } else if (kind == 3) {
            return ConfigCacheClient.a(target as ConfigCacheClient, argument as ConfigContainer)
        } else if (kind == 4) {
            val textSizeParams: TextMeasurer.TextSizeParams = argument as TextMeasurer.TextSizeParams
            val paint = TextPaint()
            paint.isAntiAlias = false
            paint.textSize = textSizeParams.textSize
            paint.isLinearText = true
            paint.typeface = textSizeParams.typeface
            paint.letterSpacing = textSizeParams.letterSpacing
            // Width is the unwrapped desired width capped at maxWidth and rounded up: desired
            // 180.3 with maxWidth 150 gives 150, while desired 120.2 gives 121. Text wider than
            // this wraps onto more lines.
            val width = ceil(min(Layout.getDesiredWidth(textSizeParams.text, paint), textSizeParams.maxWidth)).toInt()
            val text: String = textSizeParams.text
            val layout: StaticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setLineSpacing(0.0f, textSizeParams.lineSpacingMultiplier)
                .setAlignment(textSizeParams.alignment.toLayoutAlignment())
                .build()

            // Bounds of each line, moved to the line's position in the layout
            val bounds: List<RectF> = (0 until layout.lineCount).map { line ->
                require(line >= 0 && line < layout.lineCount)
                val textBounds = Rect()
                // Only lines before the last have a trailing newline trimmed; the last line is
                // measured to its end as given.
                val lastLine = layout.lineCount - 1
                val lineStart: Int = layout.getLineStart(line)
                // A line break at the end of a line is left out. For example, a line spanning 0
                // to 6 that ends with a line break is measured over 0 to 5.
                val lineEnd: Int =
                    if (line < lastLine && layout.text[layout.getLineEnd(line) - 1] == '\n') layout.getLineEnd(line) - 1 else layout.getLineEnd(line)
                // Text bounds come relative to the line's baseline origin, so top is usually
                // negative; adding the line's left edge and baseline below moves them into layout
                // coordinates.
                layout.paint.getTextBounds(layout.text.toString(), lineStart, lineEnd, textBounds)
                val offset = PointF.of(layout.getLineLeft(line), layout.getLineBaseline(line).toFloat())
                val rectF = RectF.of(
                    textBounds.left.toFloat(),
                    textBounds.top.toFloat(),
                    textBounds.right.toFloat(),
                    textBounds.bottom.toFloat()
                )
                RectF.of(
                    rectF.left() + offset.x(),
                    rectF.top() + offset.y(),
                    rectF.right() + offset.x(),
                    rectF.bottom() + offset.y()
                )
            }

            // Left and right are the extremes over all lines, but top is taken from the first line
            // and bottom from the last, relying on lines being stacked downward. Lines spanning x
            // 2 to 80 and 5 to 60 give left 2 and right 80; with no lines every edge falls back to
            // 0.
            val left: Float = bounds.map { it.left() }.minOrNull() ?: 0.0f
            val right: Float = bounds.map { it.right() }.maxOrNull() ?: 0.0f
            val top: Float = bounds.firstOrNull()?.top() ?: 0.0f
            val bottom: Float = bounds.lastOrNull()?.bottom() ?: 0.0f
            return RectF.of(left, top, right, bottom)
        } else if (kind == 5) {
            val manager = target as RemoteProjectsManager
            val name: String = argument as String
            // The descriptor is whatever ProjectResolver(name, 4) maps from the descriptor list,
            // cast directly, so a result of another type fails here.
            val descriptor: RemoteProjectDescriptor =
                SingleMap(manager.getProjectDescriptors(), ProjectResolver(name, 4)).d() as RemoteProjectDescriptor
            val projectJsonUrl = descriptor.projectJsonUrl
            val forest = Timber.a
            forest.r("RemoteProjectsManager")
            forest.a("Downloading [" + projectJsonUrl + "]")
            // The project JSON goes through the size-limited download with the limit given here
            // and is turned into a SessionStep by SESSION_STEP_MAPPER.
            val sessionStep: SessionStep = SingleMap(
                manager.downloader.downloadWithSizeLimit(projectJsonUrl, 5242880, manager.downloadOptions),
                FeatureFunctions.SESSION_STEP_MAPPER
            ).d() as SessionStep
            val file: File = manager.getImageFile(name)
            // The image is downloaded only when the local file is missing, so an existing file is
            // reused as is; the download and the target file are handed to
            // CompletableFunction(manager, file, 29).
            if (!file.exists()) {
                val imageUrl = descriptor.imageUrl
                forest.r("RemoteProjectsManager")
                forest.h("Downloading [" + imageUrl + "]")
                SingleFlatMapCompletable(
                    manager.downloader.download(imageUrl, manager.downloadOptions),
                    CompletableFunction(manager, file, 29)
                ).e()
            }

            // Each required asset of the session's features becomes a CompletableSource through
            // StreamMapper with the assets manager, and CompletableConcatIterable runs them one
            // after another rather than in parallel.
            val sources = manager.getRequiredAssets(sessionStep.features()).stream()
                .map(StreamMapper(manager.assetsManager, 2))
                .collect(Collectors.toList()) as Iterable<CompletableSource>
            Objects.requireNonNull(sources, "sources is null")
            CompletableConcatIterable(sources).e()

            // The info is built only after the JSON, image and asset steps, and carries the same
            // file the image step checked.
            val builder = RemoteProjectInfo.builder()
            builder.setId(name)
            builder.setImageFile(file)
            builder.setSessionStep(sessionStep)
            return builder.build()
        } else if (kind == 6) {
            val renderer: PixaloopRenderer = target as PixaloopRenderer
            val bitmap: Bitmap = argument as Bitmap
            var result: Any? = null
            try {
                val builder = SkyNetworkModelBuilder(renderer.context)
                val model: SkyNNBinaryModel = try {
                    val buffer = Assets.loadToByteBuffer(builder.context.assets, "blobs/pl_blob1.blob")
                    GLESUtilsV2.prepareBuffer(buffer)
                    SkyNNBinaryModel(buffer)
                } catch (e: IOException) {
                    throw ModelImportException(e.message)
                }
                // use closes the model after predict, also when predict throws.
                result = model.use { it.predict(bitmap) as SkyNNBinaryModel.SkyMask }
            } catch (e: Exception) {
                val forest = Timber.a
                forest.r("PixaloopRenderer")
                forest.e(e, "Error generating sky segmentation mask")
            }
            return result
        } else {
            // This branch takes every kind not matched above, not a single value.
            val renderer: PixaloopRenderer = target as PixaloopRenderer
            val context: Context = argument as Context
            val colorMat: Mat = renderer.colorMat
            var bitmap: Bitmap? = null
            var mask: SaliencyNN.SaliencyMask? = null
            var retVal: Any? = null
            try {
                bitmap = Bitmap.createBitmap(colorMat.d(), colorMat.w(), Bitmap.Config.ARGB_8888)
                Utils.b(colorMat, bitmap, false)
                mask = SaliencyNNBuilder(context).build().predict(bitmap) as SaliencyNN.SaliencyMask
                Preconditions.s(mask.maskMat != null, "Mask is disposed")
                // The mat is cloned because the finally block disposes the mask, and the returned
                // copy must outlive it.
                retVal = mask.maskMat.clone()
            } catch (e0: NeuralNetworkGeneralException) {
                val forest = Timber.a
                forest.r("SaliencyNNHelper")
                forest.n("Failed to execute saliency")
            } finally {
                // Both resources start as null so cleanup fits whichever step failed: if creating
                // the bitmap throws, both are still null and nothing is freed.
                if (bitmap != null) {
                    bitmap.recycle()
                }
                if (mask != null) {
                    mask.dispose()
                }
            }
            return retVal
        }
    }
}
