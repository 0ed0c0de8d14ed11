/*
 * Routes a grid tap: the create-custom tile opens the text prompt screen, and any other item is
 * selected by its id.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import kotlinx.coroutines.launch

internal fun AiBackgroundReplacementFeatureViewModel.onGridItemClick(item: AiFilterGridItem) {
    if (item.id == AiFilterGridItem.CreateCustom.id) {
        analytics.logCustomSelectionStarted("ai_backgrounds")
        // The intent is sent through intentChannel inside a coroutine because send is a suspending
        // call.
        scope.launch {
            val intent = TextPromptActivity.createIntent(context, emptyList(), null, "ai_backgrounds")
            intentChannel.send(intent)
        }
    } else {
        onItemSelected(item.id)
    }
}
