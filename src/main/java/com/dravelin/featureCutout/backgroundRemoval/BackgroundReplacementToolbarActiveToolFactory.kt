/*
 * Builds the background-replacement toolbar as three tabbed pages of patches: solid colours,
 * gradients and patterns, all taken from BackgroundReplacementItemFactory. Each page begins with a
 * null entry that stands for "no background" and is shown as Color.Unspecified. Whether a patch is
 * selected comes from comparing its value with the selected item in the current
 * BackgroundToolbarState. Clicks are sent to backgroundViewModel, which must be assigned before
 * create runs for taps to have any effect.
 */
package com.dravelin.featureCutout.backgroundRemoval

import androidx.compose.ui.graphics.Color
import com.dravelin.featureCutout.R
import com.dravelin.featureCutout.ai.AiBackgroundReplacementFeatureViewModel
import com.dravelin.libGradient.GradientProcessorModel
import com.dravelin.libRender.color.Color as RenderColor
import com.dravelin.libSegmentation.model.SegmentationItemState
import com.dravelin.libUiComponents.gradient.GradientUiModel
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.ToolRow.TabbedPages
import javax.inject.Inject
import javax.inject.Provider

class BackgroundReplacementToolbarActiveToolFactory @Inject constructor(
    private val replacementBackgroundItemFactory: BackgroundReplacementItemFactory,
    val bgUseCaseProvider: Provider<BackgroundReplacementFeatureViewModel>,
    val aiBgUseCaseProvider: Provider<AiBackgroundReplacementFeatureViewModel>
) : ActiveToolFactory<ActiveToolbarParams> {
    /**
     * These are assigned from outside. While backgroundViewModel is null, create still builds the
     * pages, but the listener, the pattern list and every onClick become no-ops through the safe
     * calls.
     */
    var backgroundViewModel: BackgroundReplacementFeatureViewModel? = null
    var aiBackgroundViewModel: AiBackgroundReplacementFeatureViewModel? = null

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // The cast throws ClassCastException if params is any other ActiveToolbarParams type.
        val (tool, activeToolState, onSetActiveToolState) = params as BackgroundReplacementToolbarParams
        // An AI replacement anywhere in the tool hierarchy takes precedence and yields an empty
        // toolbar, even when BackgroundReplace is also present.
        if (tool?.hierarchy()?.contains(ToolItemType.AiBackgroundReplace) == true)
            return ActiveToolToolbar(listOf())

        // A null state, or a state of another type, falls back to Loading with Color.Unspecified
        // selected, which highlights the leading null patches.
        val backgroundToolBarState = activeToolState as? BackgroundToolbarState
            ?: BackgroundToolbarState.defaultState

        // Here no toolbar is returned at all, which differs from the empty toolbar returned above.
        if (tool?.hierarchy()?.contains(ToolItemType.BackgroundReplace) != true) return null

        // The view model gets the callback again on every create, so it can push new toolbar
        // states back to this factory.
        backgroundViewModel?.toolbarStateListener = onSetActiveToolState

        // The leading null item stands for the unspecified background
        val solids = listOf<String?>(null) + replacementBackgroundItemFactory.solidList.models
        val gradients = listOf<GradientUiModel?>(null) + replacementBackgroundItemFactory.gradientList.models
        val patterns = listOf<Pattern?>(null) + replacementBackgroundItemFactory.patternList.models

        // The null entry is dropped, so the view model only receives real patterns.
        backgroundViewModel?.patterns = patterns.filterNotNull()

        val solidsPage = TabbedPages.TabbedPage.Patches(
            R.string.onboarding_colors_tab,
            solids.map { solid ->
                val color = solid?.let {
                    // parseColor takes hex strings such as "#FF0000" (opaque red) and throws
                    // IllegalArgumentException for text it cannot parse.
                    Color(android.graphics.Color.parseColor(it))
                } ?: Color.Unspecified
                TabbedPages.Patch(
                    color = color,
                    colorGradient = null,
                    thumbAssetPath = null,
                    state = backgroundToolBarState.state,
                    isSelected = isItemSelected(backgroundToolBarState, color),
                    onClick = { backgroundViewModel?.selectSolidColor(color) }
                )
            }
        ).also {
            // The colours tab is the one marked as initially selected.
            it.selected = true
        }

        val gradientsPage = TabbedPages.TabbedPage.Patches(R.string.onboarding_gradients_tab,
            gradients.map { gradient ->
                val color = if (gradient == null) Color.Unspecified else null
                // Stop positions are stored as percentages and scaled to 0..1, so a position of 50
                // becomes 0.5f.
                val processorModel = gradient?.let {
                    GradientProcessorModel(
                        it.colors.map { gradientColor ->
                            GradientProcessorModel.GradientColor(
                                RenderColor.fromHex(gradientColor.hex),
                                gradientColor.position / 100f
                            )
                        },
                        gradient.angle.toFloat()
                    )
                }
                // Selection matches only if the newly built processor model equals the stored one.
                // A null gradient has a null model and is selected only when the state holds
                // Color.Unspecified.
                TabbedPages.Patch(
                    color = color,
                    colorGradient = gradient,
                    thumbAssetPath = null,
                    state = backgroundToolBarState.state,
                    isSelected = isItemSelected(backgroundToolBarState, processorModel),
                    onClick = {
                        if (processorModel != null)
                            backgroundViewModel?.applyReplacement(
                                BackgroundReplacement.BackgroundReplacementGradient(
                                    processorModel
                                )
                            )
                        else color?.let { backgroundViewModel?.selectSolidColor(it) }
                    }
                )
            })
        val patternsPage = TabbedPages.TabbedPage.Patches(
            R.string.template_categories_prompt_tab,
            patterns.map { pattern ->
                val color = if (pattern == null) Color.Unspecified else null
                TabbedPages.Patch(
                    color = color,
                    colorGradient = null,
                    thumbAssetPath = pattern?.thumbPath,
                    state = backgroundToolBarState.state,
                    isSelected = isItemSelected(backgroundToolBarState, pattern),
                    onClick = {
                        if (pattern != null) {
                            backgroundViewModel?.applyReplacement(
                                BackgroundReplacement.BackgroundReplacementPattern(
                                    pattern
                                )
                            )
                        } else {
                            // The leading null pattern resets to Color.Unspecified through
                            // selectSolidColor, just as the null entries on the other tabs do.
                            color?.let { backgroundViewModel?.selectSolidColor(it) }
                        }
                    }
                )
            })

        val pages = listOf(
            solidsPage,
            gradientsPage,
            patternsPage
        )
        val tabbedPages = TabbedPages(pages)

        return ActiveToolToolbar(listOf(tabbedPages))
    }

    /**
     * selectedItem holds a Color, GradientProcessorModel or Pattern and is compared by equality in
     * isItemSelected.
     */
    data class BackgroundToolbarState(
        val state: SegmentationItemState,
        val selectedItem: Any
    ) {
        companion object {
            val defaultState = BackgroundToolbarState(
                SegmentationItemState.Loading,
                Color.Unspecified
            )
        }
    }

    /**
     * A Color, gradient or pattern argument matches when it equals the stored item. For example,
     * Color.Red matches a stored Color.Red. A null argument matches only a stored
     * Color.Unspecified. Any other argument type is never selected.
     */
    fun isItemSelected(
        backgroundToolbarState: BackgroundToolbarState,
        selectedItem: Any?
    ): Boolean {
        if (selectedItem is Color || selectedItem is GradientProcessorModel || selectedItem is Pattern)
            if (backgroundToolbarState.selectedItem == selectedItem) {
                return true
            }
        if (selectedItem == null && backgroundToolbarState.selectedItem == Color.Unspecified)
            return true
        return false
    }

    /**
     * There is one subtype per kind of replacement. The view model receives the gradient and
     * pattern forms, while solid colours go through selectSolidColor.
     */
    sealed class BackgroundReplacement {
        data class BackgroundReplacementSolid(val color: Color) : BackgroundReplacement()
        data class BackgroundReplacementGradient(val gradient: GradientProcessorModel) :
            BackgroundReplacement()

        data class BackgroundReplacementPattern(val pattern: Pattern) : BackgroundReplacement()
    }
}
