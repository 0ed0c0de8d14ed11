/*
 * Holds the id of the selected background item as a UI snapshot.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libState.UiSnapshot

data class AiBackgroundReplaceSnapshot(
    val itemId: String
) : UiSnapshot
