/*
 * Builds the AI Transform toolbar rows from the host's params. The props/brush case yields a
 * two-item row, and the results case yields a scrollable row of result previews, loading tiles and
 * a get-more tile. create casts the params to the base AI Transform type, branches on the concrete
 * subtype, and returns null unless the selected tool's hierarchy holds the matching feature tool.
 * The two mutable view-model fields are read while rows are built or items are clicked, so they
 * must be assigned for the items to reach a view model. createSecondRowToolbar separately supplies
 * paint and erase pills that change the shared brush state.
 */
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

class AiTransformToolbarActiveToolFactory @Inject constructor(
    private val brushState: BrushState,
    val toolbarUseCaseProvider: Provider<AiTransformFeatureViewModel>,
    val resultsUseCaseProvider: Provider<AiTransformResultsFeatureViewModel>,
) : ActiveToolFactory<ActiveToolbarParams> {

    /**
     * Read when a props or brush item is clicked, not when it is built. While this is null the
     * view-model call is skipped, but the tool selection is still forwarded.
     */
    var toolbarViewModel: AiTransformFeatureViewModel? = null
    /**
     * Read once per create call. When it is null, the results row holds only three loading tiles
     * and a get-more tile with no action.
     */
    var resultsViewModel: AiTransformResultsFeatureViewModel? = null

    /**
     * Throws ClassCastException for params that are not BaseAiTransformToolbarParams.
     */
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // This factory only accepts AI Transform toolbar params
        params as BaseAiTransformToolbarParams
        when (params) {
            is AiTransformToolbarParams -> {
                // A null selected tool gives an empty hierarchy, so no toolbar is built and create
                // falls through to null.
                val toolbar = params.selectedTool?.hierarchy().orEmpty()
                    .contains(ToolItemType.AiTransform)
                if (toolbar) {
                    // Each item notifies the view model first and then forwards the click to the
                    // host.
                    val propsToolItem = ToolItem(
                        stringRes = R.string.ai_transform_props_tool_title,
                        drawableRes = R.drawable.ic_add_photo,
                        type = ToolItemType.AiTransformProp,
                        selected = params.selectedTool == ToolItemType.AiTransformProp,
                        onItemClick = {
                            toolbarViewModel?.onPropsSelected()
                            params.onSelectTool.invoke(it, false)
                        }
                    )

                    val brushToolItem = ToolItem(
                        stringRes = R.string.ai_transform_custom_tool_title,
                        drawableRes = R.drawable.ic_custom_brush,
                        type = ToolItemType.AiTransformBrush,
                        selected = params.selectedTool == ToolItemType.AiTransformBrush,
                        onItemClick = {
                            toolbarViewModel?.onBrushSelected()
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
                    // The host's state setter is re-handed to the view model on every rebuild, so
                    // the get-more action reports through the latest callback.
                    resultsViewModel?.run {
                        onChangeToolState = params.onSetActiveToolState
                    }
                    val viewModel = resultsViewModel
                    // Each result is keyed by ToolItemType.AiTransformResult(result), and a
                    // preview is checked when the selected tool equals that key.
                    val previews = viewModel?.results.orEmpty().map { result ->
                        PreviewItem(
                            type = ToolItemType.AiTransformResult(result),
                            isChecked = params.selectedTool == ToolItemType.AiTransformResult(result),
                            bitmap = result.thumbnailBitmap,
                            action = viewModel?.onToolItemChanged
                        )
                    }

                    // The first results to arrive are shown at once.
                    if (viewModel != null && viewModel.isActive && previews.isNotEmpty()) {
                        // isActive is cleared before selecting, so auto-selection happens once per
                        // activation. Later rebuilds with more results leave the selection alone.
                        viewModel.isActive = false
                        viewModel.onToolItemChanged?.invoke(previews.first(), false)
                    }

                    // A missing view model counts as generating here. For example, 4 results while
                    // generating give 4 + 3 + 1 = 8 tiles.
                    val loadings = if (viewModel?.isGenerating != false) {
                        List(3) { PreviewItem(type = ToolItemType.AiTransformLoading, isProcessing = true) }
                    } else {
                        emptyList()
                    }

                    // "Get more" asks for another round of results once the current one is done.
                    val getMorePreview = PreviewItem(
                        type = ToolItemType.AiTransformGetMore,
                        resId = R.drawable.ic_get_more,
                        action = { _: ToolbarItem, _: Boolean ->
                            if (viewModel != null) {
                                // Logs the press with the current main flow id, if there is one.
                                viewModel.aiTransformAnalytics.analytics.sendDeltaEvent(
                                    ButtonPressedEvent(
                                        "create_more",
                                        "bottom",
                                        null,
                                        viewModel.aiTransformAnalytics.mainFlowId?.uuid?.toString() ?: "",
                                        "feature usage",
                                        null,
                                        "ai_transform_results"
                                    )
                                )
                                // The flag is set before state is pushed, so the rebuilt row shows
                                // loading tiles and a get-more tile without an action while the
                                // new round runs.
                                viewModel.isGenerating = true
                                viewModel.onChangeToolState(viewModel.results)
                                viewModel.generate()
                            }
                        }.takeIf { viewModel?.isGenerating == false }
                    )

                    // Order is previews, then loading tiles, then get-more. The get-more action
                    // exists only when isGenerating is false, and scrollToEnd follows
                    // isGenerating.
                    return ActiveToolToolbar(listOf(
                        ToolRow.Grouped(
                            groups = listOf(ToolGroup(previews + loadings + getMorePreview)),
                            separatorType = ToolRow.Grouped.SeparatorType.NONE,
                            scrollToEnd = viewModel?.isGenerating ?: false
                        )
                    ))
                }
            }
        }

        // Reached for either subtype when the selected tool is outside that subtype's feature
        // hierarchy.
        return null
    }

    /**
     * Builds pills only for the brush tool. Each pill is Selected when brushState's mode matches
     * it. A click sets isActive false, then the mode, then forwards the item.
     */
    fun createSecondRowToolbar(tool: ToolbarItemType?, onSelectTool: (ToolbarItem) -> Unit): SecondRowToolbar? {
        return if (tool == ToolItemType.AiTransformBrush) {
            SecondRowToolbar(listOf(
                PillToolbarItem(
                    position = R.drawable.ic_brush,
                    labelRes = R.string.ai_transform_brush_draw_tool_title,
                    contentDescription = null,
                    state = if (brushState.brushMode == BrushState.BrushMode.Paint) PillToolbarItem.State.Selected else PillToolbarItem.State.Enabled,
                    onClick = {
                        brushState.isActive = false
                        brushState.setBrushMode(BrushState.BrushMode.Paint)
                        onSelectTool.invoke(it)
                    }
                ),
                PillToolbarItem(
                    position = R.drawable.ic_new_eraser,
                    labelRes = R.string.ai_transform_brush_erase_tool_title,
                    contentDescription = null,
                    state = if (brushState.brushMode == BrushState.BrushMode.Erase) PillToolbarItem.State.Selected else PillToolbarItem.State.Enabled,
                    onClick = {
                        brushState.isActive = false
                        brushState.setBrushMode(BrushState.BrushMode.Erase)
                        onSelectTool.invoke(it)
                    }
                ),
            ))
        } else {
            // Any other tool, including null, gets no second row.
            return null
        }
    }
}
