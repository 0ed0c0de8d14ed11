/*
 * Lets the user place a prop over an image as its own layer and turns it into input for an AI
 * transform. Picking an asset loads the prop's display bitmap, saves it as a PNG and exports it to
 * a texture. That texture then backs a layer whose uuid equals state.sessionId, either a new layer
 * or an update of the existing one. saveBaseAndPropLayers records the base layer uuid in
 * state.filterText and reads the base texture into a bitmap. On the render dispatcher it then
 * draws a mask from the prop's upload bitmap and returns both bitmaps. onPropSelected must run
 * first, because saving needs state.selectedItem and the prop layer to exist.
 */
package com.dravelin.featureAiTransform.props

import android.graphics.Bitmap
import android.util.Pair
import android.util.Size
import androidx.core.net.toFile
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureAiTransform.results.AiTransformInputData
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libRender.texture.toSize
import com.dravelin.libRender.util.VertexTransformationProvider
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.BlendingMode
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ResizingMode
import com.dravelin.libUiComponents.data.CategoriesWithAssets
import com.dravelin.libUiComponents.data.Category
import com.dravelin.libUiComponents.data.CategoryAsset
import com.dravelin.libUtil.extensions.scaled
import com.dravelin.libUtil.extensions.toSizeF
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Shares AiTransformUseCaseState with other code: sessionId is the prop layer's uuid, filterText
 * holds the base layer uuid and selectedItem is the chosen prop.
 */
class AiTransformPropsUseCase @Inject constructor(
    private val propsFactory: PropsFactory,
    private val projectState: ProjectState,
    private val uuidProvider: UUIDProvider,
    private val fileHandler: FileHandler,
    private val textureManager: TextureManager,
    private val loadingUseCase: LoadingUseCase,
    private val renderEngine: PLRenderEngine,
    private val providePropMaskProcessor: Provider<PropMaskProcessor>,
    private val state: AiTransformUseCaseState) {
    /**
     * Starts with no items; getCategories swaps in a new MutableStateFlow instead of setting
     * value, so a flow handed out earlier keeps its old contents.
     */
    internal var categoriesFlow = MutableStateFlow(CategoriesWithAssets(emptyMap(), ASPECT_RATIO))

    /**
     * Selecting the new layer matters because updateExistingPropLayer later writes through
     * overwriteSelectedLayer.
     */
    private suspend fun addPropLayer(propBitmap: Bitmap) {
        val propLayer = createPropLayer(propBitmap)
        projectState.addLayer(propLayer, "")
        projectState.setSelectedLayer(propLayer)
    }

    /**
     * Create a prop layer from a given bitmap.
     */
    private suspend fun createPropLayer(propBitmap: Bitmap): Layer {
        // The bitmap goes to disk, is exported under a fresh texture uuid, then loaded back only
        // to read its pixel size.
        val propUri = fileHandler.saveBitmap(propBitmap, FileHandler.PhotoQualityCategory.Png)
        val textureUUID = uuidProvider.randomUUID().toString()
        textureManager.exportTexture(propUri.toFile(), textureUUID)
        val propTextureSize: Size = textureManager.loadTexture(textureUUID).size
        val canvasSize = projectState.getCanvasSize()

        val initialPropSize = canvasSize.scaled(DEFAULT_PROP_LAYER_SCALE)
        // Ratio of target size to texture size on each axis; taking the smaller keeps the prop's
        // aspect ratio while fitting both target dimensions.
        val scale = min(
            initialPropSize.width / propTextureSize.width,
            initialPropSize.height / propTextureSize.height
        )
        val relativeScale = Point(scale, scale)
        val layoutTransformation =
            BasisChanger(canvasSize, projectState.viewportSize, ResizingMode.ASPECT_FIT)
                .applyResizing(propTextureSize.toSizeF())
        val layoutInstructions = LayoutInstructions(relativeScale, Point.center, layoutTransformation)

        val blendingInstructions = BlendingInstructions(
            1.0f, BlendingMode.NORMAL)
        val quad = layoutInstructions.toQuad(projectState.viewportSize)

        // Requires some layer to be selected, or the !! throws; the prop sits one above it, so a
        // selected layer of order 3 gives order 4.
        val layerOrder = projectState.selectedLayer!!.properties.order + 1
        val layerProperties = LayerProperties(
            layerOrder,
            quad,
            layoutInstructions,
            layoutInstructions,
            blendingInstructions,
            propTextureSize,
            LayerSource.AI,
            false
        )
        // Lookups matching state.sessionId find this layer, so each session has at most one prop
        // layer.
        return Layer(state.sessionId, textureUUID, layerProperties)
    }

    /**
     * Keeps every property and only points the copy at a new texture; the copy is not written back
     * to projectState here, and propBitmap must be non-null.
     */
    private suspend fun updatePropLayer(layer: Layer, propBitmap: Bitmap?): Layer {
        val propUri = fileHandler.saveBitmap(propBitmap!!, FileHandler.PhotoQualityCategory.Png)
        val textureUUID = uuidProvider.randomUUID().toString()
        textureManager.exportTexture(propUri.toFile(), textureUUID)

        return layer.copy(textureUuid = textureUUID)
    }

    /**
     * True once a layer whose uuid is the session id is present in the current layers.
     */
    fun hasPropLayer(): Boolean = (projectState.currentLayers.any { it.uuid == state.sessionId })

    suspend fun onPropSelected(asset: CategoryAsset): Boolean {
        loadingUseCase.setIsLoadingForKey(this, true)

        // Matches the asset id against the config's prop items; with no config or no match
        // selectedItem becomes null and requireNotNull throws IllegalArgumentException.
        state.selectedItem = propsFactory.config?.propItems?.firstOrNull { item ->
            item.id == asset.id
        }

        val item = requireNotNull<PropItem>(state.selectedItem) { "could not find prop with matching id" }

        val propBitmapResult = propsFactory.getDisplayBitmap(item)
        // A failed bitmap load clears the loading flag and reports false, leaving layers and
        // selection of layers unchanged.
        if (propBitmapResult.isFailure) {
            loadingUseCase.setIsLoadingForKey(this, false)
            return false
        }

        val propBitmap = propBitmapResult.getOrThrow()
        // A second selection in the same session reuses the existing layer, replacing only its
        // texture.
        val layer = projectState.currentLayers.firstOrNull { it.uuid == state.sessionId }

        if (layer == null) {
            addPropLayer(propBitmap)
        } else {
            // Relies on the prop layer still being the selected layer, since
            // overwriteSelectedLayer replaces whichever layer is selected.
            updateExistingPropLayer(layer, propBitmap)
        }

        loadingUseCase.setIsLoadingForKey(this, false)

        return true
    }

    fun getCategories(): StateFlow<CategoriesWithAssets> {
        // Built only while empty, so a config with no categories is rescanned on every call.
        if (categoriesFlow.value.items.isEmpty()) {
            val categories = propsFactory.config?.categories

            val propItems = propsFactory.config?.propItems

            val items = buildMap<Category, List<CategoryAsset>> {
                categories?.forEachIndexed { index, category ->
                    buildList {
                        category.itemIDs.forEach { id ->
                            val item = propItems?.first { it.id == id }
                            val path = "${propsFactory.baseUrl}${item?.iconRemotePath}"

                            add(CategoryAsset(id, path))
                        }
                    }.also { assets ->
                        putIfAbsent(
                            // The accessories category is the one open at first.
                            Category(name = category.title, isSelected = category.id == "accessories",
                                index = index),
                            assets)
                    }
                }
            }

            categoriesFlow = MutableStateFlow(CategoriesWithAssets(items, ASPECT_RATIO))
        }

        return categoriesFlow
    }

    fun removePropLayer() {
        val propLayer = projectState.currentLayers.firstOrNull { it.uuid == state.sessionId }
        // The base layer is whatever saveBaseAndPropLayers recorded; if none matches, null is
        // passed as the new selection.
        val baseLayer = projectState.currentLayers.firstOrNull { it.uuid == state.filterText }

        val layersList = if (propLayer != null) {
            projectState.currentLayers - propLayer
        } else {
            projectState.currentLayers
        }

        projectState.replaceLayers(
            layersList,
            newSelectedLayer = baseLayer
        )

        // Clearing the selection makes saveBaseAndPropLayers fail until another prop is picked.
        state.selectedItem = null
    }

    /**
     * Save the active bitmap.
     *
     * This is a suspending function since it reads a texture (see [TextureManager.loadTexture]).
     */
    private suspend fun saveActiveBitmap(layerUuid: String): Result<Bitmap> {
        // A missing layer becomes a failed Result rather than an exception.
        val activeLayer = projectState.currentLayers.firstOrNull { it.uuid == layerUuid }
            ?: return Result.failure(IllegalStateException("could not find base layer"))
        val baseTextureWrapper = textureManager.loadTexture(activeLayer.textureUuid)

        // The texture is read into a bitmap on the render engine's dispatcher, where the other
        // texture work in this class also runs.
        val bitmap = withContext(renderEngine.dispatcher) {
            return@withContext Result.success(baseTextureWrapper.texture.toBitmap())
        }
        return bitmap
    }

    suspend fun saveBaseAndPropLayers(baseLayerUuid: String): Result<AiTransformInputData> {
        // Recorded before any check, so removePropLayer sees this uuid even when saving fails.
        state.filterText = baseLayerUuid

        val selectedItem = state.selectedItem
        if (selectedItem == null) {
            return Result.failure(IllegalStateException("Can't save prop layer when there is no selected prop"))
        }

        // Each early return below clears the loading flag it sets here.
        loadingUseCase.setIsLoadingForKey(this, true)

        val layer = projectState.currentLayers.firstOrNull { it.uuid == baseLayerUuid }

        if (layer == null) {
            loadingUseCase.setIsLoadingForKey(this, false)
            return Result.failure(IllegalStateException("Can't save prop layer when there is no base layer found"))
        }

        // Failures are replaced with generic messages, so the cause from saveActiveBitmap or
        // savePropMask is not passed on.
        val baseBitmap = saveActiveBitmap(baseLayerUuid)
        if (baseBitmap.isFailure) {
            loadingUseCase.setIsLoadingForKey(this, false)
            return Result.failure(IllegalStateException("Could not create base layer bitmap"))
        }

        val maskBitmap = savePropMask(layer, selectedItem)
        if (maskBitmap.isFailure) {
            loadingUseCase.setIsLoadingForKey(this, false)
            return Result.failure(IllegalStateException("Could not create mask bitmap"))
        }

        loadingUseCase.setIsLoadingForKey(this, false)
        return Result.success(
            AiTransformInputData.Prop(
                baseBitmap.getOrThrow(),
                maskBitmap.getOrThrow(),
                layer.textureUuid,
                selectedItem.id)
        )
    }

    /**
     * Builds the mask from the prop's upload bitmap, not the display bitmap placed on the canvas,
     * keeping the prop layer's placement.
     */
    private suspend fun savePropMask(layer: Layer, selectedItem: PropItem): Result<Bitmap> {
        // Move to render thread
        val context = renderEngine.dispatcher

        return withContext(context) {
            val propUploadBitmapResult = propsFactory.getUploadBitmap(selectedItem)
            if (propUploadBitmapResult.isFailure) {
                return@withContext Result.failure<Bitmap>(IllegalStateException("Could not load prop upload bitmap"))
            }
            // The prop layer must exist, otherwise the !! throws; its texture swap is only used
            // for this mask and never stored in projectState.
            val promptLayer = projectState.currentLayers.firstOrNull { it.uuid == state.sessionId }
            val promptLayerWithUpdatedTexture = updatePropLayer(promptLayer!!, propUploadBitmapResult.getOrNull())

            // A fresh processor comes from the Provider on each call and is disposed once the mask
            // is read.
            val propMaskProcessor = providePropMaskProcessor.get()

            val baseTextureWrapper = textureManager.loadTexture(layer.textureUuid)
            val promptTextureWrapper = textureManager.loadTexture(promptLayerWithUpdatedTexture.textureUuid)

            // Combines the viewport size with both layers' properties, so the mask follows where
            // the prop sits over the base layer.
            val propMaskModel = PropMaskModel(projectState.viewportSize, layer.properties, promptLayerWithUpdatedTexture.properties)

            // Matches the base texture's width and height so mask pixels line up with the base
            // bitmap returned alongside it.
            val bitmapTexture = propMaskProcessor.textureFactory.createTexture(
                baseTextureWrapper.texture.width,
                baseTextureWrapper.texture.height,
                Texture.Type.RGBA8Unorm, true
            )
            // The mask starts cleared, so pixels the prop quad does not cover stay cleared.
            propMaskProcessor.drawMask(
                bitmapTexture, propMaskModel, baseTextureWrapper.texture, promptTextureWrapper.texture
            )
            // Read into a bitmap before disposal, since the GPU texture is released right after.
            val result = bitmapTexture.toBitmap()
            bitmapTexture.dispose()
            propMaskProcessor.dispose()
            return@withContext Result.success(result)
        }
    }

    /**
     * Swaps the texture of an existing prop layer and replaces the selected layer with the result.
     */
    private suspend fun updateExistingPropLayer(layer: Layer, bitmap: Bitmap) {
        val newLayer = updatePropLayer(layer, bitmap)
        projectState.overwriteSelectedLayer(newLayer)
    }

    companion object {
        /**
         * Passed with every CategoriesWithAssets this class builds, including the initial empty
         * one.
         */
        const val ASPECT_RATIO = 0.5625f
        /**
         * Multiplies the canvas size to give the target the prop is fitted into when its layer is
         * created.
         */
        private const val DEFAULT_PROP_LAYER_SCALE = 0.5f
    }
}
