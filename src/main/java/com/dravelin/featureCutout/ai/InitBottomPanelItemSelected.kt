/*
 * Handles a tap on an AI filter grid item. The create-custom tile logs a create-custom analytics
 * event and sends a text-prompt intent for "ai_backgrounds". Every other item's id is passed to
 * applyBackground.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import kotlinx.coroutines.launch

class InitBottomPanelItemSelected(
    private val useCase: AiBackgroundReplacementToolbarUseCase,
) : (AiFilterGridItem) -> Unit {

    override fun invoke(item: AiFilterGridItem) {
        if (item.id == AiFilterGridItem.CreateCustom.id) {
            useCase.analytics.trackCreateCustom("ai_backgrounds")
            // invoke is not a suspend function, so the send runs in a coroutine launched on
            // coroutineScope.
            useCase.coroutineScope.launch {
                useCase.intentChannel.send(
                    TextPromptActivity.createIntent(
                        useCase.context, emptyList(), null, "ai_backgrounds"
                    )
                )
            }
        } else {
            useCase.applyBackground(item.id)
        }
    }
}
