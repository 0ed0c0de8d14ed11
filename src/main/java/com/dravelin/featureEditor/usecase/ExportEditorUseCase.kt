/*
 * Renders the current project layers into a bitmap at the canvas's own size, stores it in the
 * export media store under a fresh random id, and returns export-screen arguments that point to
 * that id. The args also carry the analytics source, preset and flow id. The stored key and the
 * key in the args are the same value, which is how the export screen finds the media. dispose
 * hands cleanup of the exporter to the render engine.
 */
package com.dravelin.featureEditor.usecase

import com.dravelin.common.render.DisposableResource
import com.dravelin.export.store.ExportMediaStore
import com.dravelin.export.store.ShareableMediaFactory
import com.dravelin.featureRenderer.CanvasExporter
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.navigation.export.SharableMediaInput
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import javax.inject.Inject

class ExportEditorUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val canvasExporter: CanvasExporter,
    private val uuidProvider: UUIDProvider,
    private val renderEngine: PLRenderEngine,
    private val exportBitmapStore: ExportMediaStore,
    private val instantEditAnalyticState: InstantEditAnalyticState,
    private val shareableMediaFactory: ShareableMediaFactory,
): DisposableResource {

    /**
     * Only an IllegalArgumentException from the exporter becomes Result.failure. Storing the
     * bitmap happens before the args are built, so a successful Result always refers to media
     * already put in the store.
     */
    suspend fun onExportClicked(): Result<ExportScreenArgs> {

        // The export is rendered at the canvas's own size (the viewport is the whole canvas).
        val canvasSize = projectState.getCanvasSize()
        val exportParams = CanvasExporter.Params(
            viewportSize = canvasSize,
            canvasSize = canvasSize,
            layers = projectState.currentLayers
        )

        // for image media
        val exportBitmap = try {
            canvasExporter.export(exportParams) as CanvasExporter.Export.ExportBitmap
        } catch (e: IllegalArgumentException) {
            return Result.failure(e)
        }
        val bitmap = exportBitmap.result
        // A new random UUID keys each export, so two clicks produce two distinct keys.
        val bitmapId = uuidProvider.randomUUID().toString()
        exportBitmapStore.putMedia(bitmapId,
            shareableMediaFactory.createSharableBitmap(bitmap, false))

        return Result.success(
            ExportScreenArgs(
                key = bitmapId,
                // An instant edit (an edit opened from a preset or tool flow) reports its own
                // source, preset and flow; a plain editor session reports the editor.
                analyticsSource = instantEditAnalyticState.takeIf { it.enabled }?.editSource
                    ?: ANALYTICS_SOURCE,
                analyticsPresetName = instantEditAnalyticState.takeIf { it.enabled }?.presetName,
                continueToEditor = false,
                showSaveSection = true,
                mediaGeneratorList = listOf(SharableMediaInput.BitmapInput.PlainBitmapInput(bitmapId)),
                analyticsSourceFlowId = instantEditAnalyticState.takeIf { it.enabled }?.editId
                    ?: instantEditAnalyticState.activeEditor
            )
        )
    }

    companion object {
        private const val ANALYTICS_SOURCE = "editor"
    }

    /**
     * Disposal of the exporter is submitted through the render engine's execute rather than called
     * directly.
     */
    override fun dispose() {
        renderEngine.execute {
            canvasExporter.dispose()
        }
    }

}
