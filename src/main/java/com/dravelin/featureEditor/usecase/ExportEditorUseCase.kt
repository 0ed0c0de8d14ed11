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

/**
 * Renders the current layers into a bitmap, stores it under a fresh id and builds the export
 * screen arguments.
 */
class ExportEditorUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val canvasExporter: CanvasExporter,
    private val uuidProvider: UUIDProvider,
    private val renderEngine: PLRenderEngine,
    private val exportBitmapStore: ExportMediaStore,
    private val instantEditAnalyticState: InstantEditAnalyticState,
    private val shareableMediaFactory: ShareableMediaFactory,
): DisposableResource {

    suspend fun onExportClicked(): Result<ExportScreenArgs> {

        val exportParams = CanvasExporter.Params(
            projectState.canvasSize,
            projectState.outputSize,
            projectState.currentLayers
        )

        // for image media
        val exportBitmap = try {
            // Only IllegalArgumentException becomes a failed Result. Any other exception reaches
            // the caller.
            canvasExporter.export(exportParams) as CanvasExporter.Export.ExportBitmap
        } catch (e: IllegalArgumentException) {
            return Result.failure(e)
        }
        val bitmap = exportBitmap.bitmap
        // The same random id is the store key, the exportId and the media input id, so the export
        // screen can find the bitmap.
        val bitmapId = uuidProvider.randomUUID().toString()
        exportBitmapStore.putMedia(bitmapId,
            shareableMediaFactory.createSharableBitmap(bitmap, false))

        return Result.success(
            ExportScreenArgs(
                exportId = bitmapId,
                editSessionId = instantEditAnalyticState.activeEditor,
                editSource = instantEditAnalyticState.takeIf { it.enabled }?.editSource,
                previewImageHasAlpha = false,
                saveOnInit = true,
                medias =
                listOf(SharableMediaInput.BitmapInput.PlainBitmapInput(id = bitmapId)),
                editId = instantEditAnalyticState.takeIf { it.enabled }?.editId)
        )
    }

    override fun dispose() {
        // Exporter disposal is run through the render engine, not directly on the caller.
        renderEngine.execute {
            canvasExporter.dispose()
        }
    }

}
