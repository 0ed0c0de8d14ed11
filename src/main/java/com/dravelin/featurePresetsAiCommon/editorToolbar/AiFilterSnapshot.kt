/*
 * Records the selected item id and its optional intensity as a UI snapshot.
 */
package com.dravelin.featurePresetsAiCommon.editorToolbar

import com.dravelin.libState.UiSnapshot

data class AiFilterSnapshot(
    val itemId: String,
    val intensity: Int?
) : UiSnapshot
