package com.dravelin.featureAiTransform.toolbar

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.featureAiTransform.R
import com.dravelin.featureAiTransform.results.AiTransformResultsFeatureViewModel
import com.dravelin.featureBrushes.BrushState
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.PillToolbarItem
import com.dravelin.photoleap.featureToolbar.data.PreviewItem
import com.dravelin.photoleap.featureToolbar.data.SecondRowToolbar
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the AI Transform tool rows and the results preview row. Returns null whenever the
 * selected tool is not their parent.
 */
class AiTransformToolbarActiveToolFactory @Inject constructor(
    private val brushState: BrushState,
    val toolbarUseCaseProvider: Provider<AiTransformFeatureViewModel>,
    val resultsUseCaseProvider: Provider<AiTransformResultsFeatureViewModel>,
) : ActiveToolFactory<ActiveToolbarParams> {

    /**
     * Both view models are set from outside and may be null. Their callbacks then do nothing, and
     * the results row shows only loading placeholders.
     */
    var toolbarViewModel: AiTransformFeatureViewModel? = null
    var resultsViewModel: AiTransformResultsFeatureViewModel? = null

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // This factory only accepts AI Transform toolbar params
        params as BaseAiTransformToolbarParams
        // Only these two subtypes build a toolbar. Any other subtype falls through to null.
        when (params) {
            is AiTransformToolbarParams -> {
                // A null selected tool gives an empty child list, so no toolbar.
                val toolbar = params.selectedTool?.hierarchy().orEmpty()
                    .contains(ToolItemType.AiTransform)
                if (toolbar) {
                    val propsToolItem = ToolItem(
                        title = R.string.ai_transform_props_tool_title,
                        iconResId = R.drawable.ic_add_photo,
                        itemType = ToolItemType.AiTransformProp,
                        isSelected = params.selectedTool == ToolItemType.AiTransformProp,
                        onSelectItem = {
                            toolbarViewModel?.onPropsSelected()
                            params.onSelectTool.invoke(it, false)
                        }
                    )

                    val brushToolItem = ToolItem(
                        title = R.string.ai_transform_custom_tool_title,
                        iconResId = R.drawable.ic_custom_brush,
                        itemType = ToolItemType.AiTransformBrush,
                        isSelected = params.selectedTool == ToolItemType.AiTransformBrush,
                        onSelectItem = {
                            toolbarViewModel?.prepareForBrushing()
                            params.onSelectTool.invoke(it, false)
                        }
                    )

                    return ActiveToolToolbar(
                        listOf(
                            ToolRow.Grouped(
                                groups = listOf(ToolGroup(listOf(propsToolItem, brushToolItem))),
                                separatorType = ToolRow.Grouped.SeparatorType.NONE
                            ),
                        )
                    )
                }
            }
            is AiTransformResultsToolbarParams -> {
                val toolbar = params.selectedTool?.hierarchy().orEmpty()
                    .contains(ToolItemType.AiTransformResults)
                if (toolbar) {
                    // The setter is reassigned on every create call, so the view model always
                    // holds the current params' callback.
                    resultsViewModel?.run {
                        onChangeToolState = params.onSetActiveToolState
                    }
                    // With no view model or no results, the row has no result previews.
                    val previews = resultsViewModel?.results.orEmpty().map { result ->
                        val item = ToolItemType.AiTransformResult(result)
                        PreviewItem(
                            item = item,
                            imageBitmap = result.thumbnailBitmap,
                            isSelected = params.selectedTool == item,
                            onPreviewChanged = resultsViewModel?.onToolbarItemClicked
                        )
                    }

                    // Select the first result once when the results become available
                    if (resultsViewModel?.isActive == true && previews.isNotEmpty()) {
                        resultsViewModel?.run {
                            // The flag is cleared before the click, so later create calls never
                            // reselect the first result.
                            isActive = false
                            onToolbarItemClicked.invoke(previews.first(), false)
                        }
                    }

                    // "!= false" also covers a null view model. Three placeholders then show, as
                    // while generating.
                    val loadings = if (resultsViewModel?.isGenerating != false) {
                        listOf(
                            PreviewItem(item = ToolItemType.AiTransformLoading, isLoading = true),
                            PreviewItem(item = ToolItemType.AiTransformLoading, isLoading = true),
                            PreviewItem(item = ToolItemType.AiTransformLoading, isLoading = true)
                        )
                    } else {
                        emptyList()
                    }

                    // The handler is null unless generation has finished, so tapping "get more"
                    // during generation or without a view model does nothing.
                    val getMorePreview = PreviewItem(
                        item = ToolItemType.AiTransformGetMore,
                        previewResourceId = R.drawable.ic_get_more,
                        onPreviewChanged = { _: ToolbarItem, _: Boolean ->
                            val viewModel = resultsViewModel
                            if (viewModel != null) {
                                viewModel.analytics.analytics.track(
                                    ButtonPressedEvent(
                                        "create_more",
                                        "bottom",
                                        null,
                                        viewModel.analytics.flowId?.id?.toString() ?: "",
                                        "feature usage",
                                        null,
                                        "ai_transform_results"
                                    )
                                )
                                // The flag is set before results are republished. Any rebuild this
                                // causes then shows placeholders and a "get more" item with no
                                // handler.
                                viewModel.isGenerating = true
                                viewModel.onResultsChanged.invoke(viewModel.results)
                                viewModel.generateResults()
                            }
                        }.takeIf {
                            resultsViewModel?.isGenerating == false
                        }
                    )

                    // Order is results, then placeholders, then "get more", which is always last.
                    return ActiveToolToolbar(listOf(
                        ToolRow.Grouped(
                            groups = listOf(ToolGroup(previews + loadings + getMorePreview)),
                            separatorType = ToolRow.Grouped.SeparatorType.NONE,
                            updatingPreviews = resultsViewModel?.isGenerating ?: false
                        )
                    ))
                }
            }
        }

        return null
    }

    /**
     * Only the brush tool gets a second row. Every other tool gets null.
     */
    fun createSecondRowToolbar(tool: ToolbarItemType?, onSelectTool: (ToolbarItem) -> Unit): SecondRowToolbar? {
        return if (tool == ToolItemType.AiTransformBrush) {
            SecondRowToolbar(listOf(
                PillToolbarItem(
                    title = R.string.ai_transform_brush_erase_tool_title,
                    iconResId = R.drawable.ic_new_eraser,
                    state = if (brushState.brushMode == BrushState.BrushMode.Paint) PillToolbarItem.State.Selected else PillToolbarItem.State.Enabled,
                    onSelectItem = {
                        brushState.isActive = false
                        brushState.setBrushMode(BrushState.BrushMode.Paint)
                        onSelectTool.invoke(it)
                    }
                ),
                PillToolbarItem(
                    title = R.string.ai_transform_brush_draw_tool_title,
                    iconResId = R.drawable.ic_brush,
                    state = if (brushState.brushMode == BrushState.BrushMode.Erase) PillToolbarItem.State.Selected else PillToolbarItem.State.Enabled,
                    onSelectItem = {
                        brushState.isActive = false
                        brushState.setBrushMode(BrushState.BrushMode.Erase)
                        onSelectTool.invoke(it)
                    }
                ),
            ))
        } else {
            return null
        }
    }
}
