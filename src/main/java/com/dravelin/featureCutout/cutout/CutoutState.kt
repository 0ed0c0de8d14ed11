package com.dravelin.featureCutout.cutout

import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.LocalBrushState
import com.dravelin.libProcessor.preprocess.SnapshotReason

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stores local state for cutout specific UI components, e.g: brushes, toolbar type, etc.
 */
@Singleton
class CutoutState @Inject constructor() {

    var expand = false
    val brushState = LocalBrushState(SnapshotReason.CUTOUT)
    /**
     * Starts on AUTO; being a singleton, the selection survives between uses.
     */
    val selectedToolState = MutableStateFlow(SelectedCutoutTool.AUTO)

    /**
     * Use this setter, not expand directly, so brushMode stays Expand or Remove accordingly.
     */
    fun updateExpand(expand: Boolean) {
        this.expand = expand
        brushState.brushMode = if (expand) BrushState.BrushMode.Expand else BrushState.BrushMode.Remove
    }

    /** The tool opens on the automatic cut-out, unexpanded. */
    fun activate() {
        updateExpand(false)
        selectedToolState.value = SelectedCutoutTool.AUTO
    }

    enum class SelectedCutoutTool {
        AUTO,
        ERASE,
        RESTORE
    }
}
