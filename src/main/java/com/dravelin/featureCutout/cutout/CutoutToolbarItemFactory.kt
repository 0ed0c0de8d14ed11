/*
 * Builds the cutout feature's active toolbar as one grouped row of three items: auto, erase and
 * restore. Each item's highlight comes from the shared CutoutState.selectedToolState. Clicking an
 * item first writes its value into that state, then sends a button-pressed analytics event, then
 * passes the item to the caller's onSelectTool with false. The order matters because the analytics
 * call reads the state, so writing it first makes the event name the tool just chosen.
 */
package com.dravelin.featureCutout.cutout

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.featureCutout.R
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.map

class CutoutToolbarItemFactory @Inject constructor(
    private val cutoutState: CutoutState,
    private val editorAnalytics: EditorAnalytics
) : ActiveToolFactory<ActiveToolbarParams> {
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Callers must pass a CutoutToolbarParams; any other ActiveToolbarParams makes this cast
        // throw ClassCastException.
        val params = params as CutoutToolbarParams
        val selectedTool = params.selectedTool
        val onSelectTool = params.onSelectTool

        // The toolbar is only shown when the selected tool contains a cutout tool.
        if (selectedTool?.hierarchy()?.any { it is CutoutToolbarType } != true) {
            // A null selectedTool also returns here, because the safe-call chain yields null,
            // which is not equal to true.
            return null
        }

        val group = ToolGroup(
            listOf(
                ToolItem(
                    stringRes = R.string.cutout_edit_auto_text,
                    drawableRes = R.drawable.ic_cutout_auto_btn,
                    type = CutoutToolbarType.CutoutAutoToolbarType,

                    selected = cutoutState.selectedToolState.map {
                        // Each item maps the same shared state to a boolean, so for any state
                        // value at most one of the three items reads as selected.
                        it == CutoutState.SelectedCutoutTool.AUTO
                    },
                    onItemClick = {
                        cutoutState.selectedToolState.value = CutoutState.SelectedCutoutTool.AUTO
                        sendButtonAnalytics()
                        onSelectTool(it, false)
                    }
                ),
                ToolItem(
                    stringRes = R.string.cutout_edit_erase_text,
                    drawableRes = R.drawable.ic_erase_btn,
                    type = CutoutToolbarType.CutoutEraseToolbarType,
                    selected = cutoutState.selectedToolState.map {
                        // Matches only ERASE, so this item is highlighted after its own click or
                        // after any other write of ERASE to the state.
                        it == CutoutState.SelectedCutoutTool.ERASE
                    },
                    onItemClick = {
                        cutoutState.selectedToolState.value = CutoutState.SelectedCutoutTool.ERASE
                        sendButtonAnalytics()
                        onSelectTool(it, false)
                    }
                ),
                ToolItem(
                    stringRes = R.string.cutout_edit_restore_text,
                    drawableRes = R.drawable.ic_restore_btn,
                    type = CutoutToolbarType.CutoutRestoreToolbarType,
                    selected = cutoutState.selectedToolState.map {
                        // Matches only RESTORE; the click handler below sets the state before the
                        // analytics and callback steps, as the other items do.
                        it == CutoutState.SelectedCutoutTool.RESTORE
                    },
                    onItemClick = {
                        cutoutState.selectedToolState.value =
                            CutoutState.SelectedCutoutTool.RESTORE
                        sendButtonAnalytics()
                        onSelectTool(it, false)
                    }
                )
            )
        )

        // A single row holding a single group, drawn with no separator.
        return ActiveToolToolbar(
            listOf(
                ToolRow.Grouped(
                    groups = listOf(group),
                    separatorType = ToolRow.Grouped.SeparatorType.NONE
                )
            )
        )
    }

    private fun sendButtonAnalytics() {
        // The event names whatever tool the state now holds, so ERASE becomes "erase"; Locale.US
        // keeps the lowercasing the same on every device locale.
        val buttonIdentifier = this.cutoutState.selectedToolState.value.name.lowercase(Locale.US)
        // With no current flow, the event carries an empty flow id.
        val flowId = this.editorAnalytics.currentFlowId?.uuid?.toString() ?: ""
        this.editorAnalytics.analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier,
                "bottom",
                null,
                flowId,
                "feature usage",
                null,
                "cutout_edit"
            )
        )
    }
}
