/*
 * Sealed models for toolbar rows, each exposing an enabled Flow<Boolean>. Grouped forwards its
 * active flow as enabled, while TabbedPages always passes a flow of true. A TabbedPages tab is
 * either a list of Patch entries or a fixed button page, and each tab has a mutable selected flag.
 */
package com.dravelin.photoleap.featureToolbar.data

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.dravelin.libSegmentation.model.SegmentationItemState
import com.dravelin.libUiComponents.gradient.GradientUiModel
import com.dravelin.photoleap.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 *  These model classes represent the possible rows of the toolbar.
 */
sealed class ToolRow(
    val enabled: Flow<Boolean>,
) {

    /**
     * The active flow doubles as the inherited enabled flow; by default it emits true once, so the
     * row counts as enabled.
     */
    data class Grouped(
        val groups: List<ToolGroup>,
        val separatorType: SeparatorType,
        val active: Flow<Boolean> = flowOf(true),
        val scrollToEnd: Boolean = false,
        val testTag: String = ""
    ) : ToolRow(active) {

        enum class SeparatorType {
            NONE,
            ROUNDED_RECT,
        }
    }

    data class TabbedPages(val pages: List<TabbedPage>) : ToolRow(flowOf(true)) {

        sealed class TabbedPage {

            /**
             * Declared in the body, so it stays out of the data subclasses' equals, hashCode and
             * copy; a copy starts unselected.
             */
            var selected = false

            @get:StringRes
            abstract val tabTextRes: Int

            data class Patches(
                @StringRes override val tabTextRes: Int,
                val patches: List<Patch>,
            ) : TabbedPage()

            // Both text resources are fixed but still take part in equals, hashCode and toString.
            data class Button private constructor(
                override val tabTextRes: Int,
                val textRes: Int,
                val onClick: () -> Unit,
            ) : TabbedPage() {
                /**
                 * Only public constructor: callers give the click handler, and both text resources
                 * are filled in for them.
                 */
                constructor(onClick: () -> Unit) : this(
                    R.string.imageEditor_change_button_tab,
                    R.string.auto_framing_make_my_photo_fit_button_label,
                    onClick,
                )
            }
        }

        /**
         * Patches are expected to have either a color or an asset path
         */
        data class Patch(
            val color: Color?,
            val colorGradient: GradientUiModel?,
            val thumbAssetPath: String?,
            val state: SegmentationItemState,
            val isSelected: Boolean,
            val onClick: () -> Unit,
        )
    }
}
