/*
 * Handles a click on the selected filter item. If the subscription use case reports that the item
 * needs a subscription, it records a subscription prompt and shows the rate-limit dialog.
 * Otherwise it fetches the item's result with loading UI.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.factory.AiPresetsGridGeneratorUseCase

class ExpandClickAction(private val viewModel: AiFilterFeatureViewModel,
            private val selectedItem: AiPresetsGridGeneratorUseCase.SelectedItem.SelectedFilterItem) {
    suspend fun execute() {
        if (viewModel.subscriptionUseCase.requiresSubscription(selectedItem.item))
        { viewModel.analytics.trackSubscriptionPrompt()
            // The dialog gets the view model's dialog channel and toolbar launch bus, so it does
            // not show the dialog itself.
            viewModel.dialogs.showRateLimitDialog(viewModel.dialogChannel, selectedItem.item,
                viewModel.toolbarLaunchBus)
        } else viewModel.fetchResultWithLoadingUi(selectedItem.item, true, false)
    }
}
