/*
 * Passes a category to selectCategory; the cast throws if the argument is not a String, including
 * when it is null.
 */
package com.dravelin.featurePresetsAiCommon.usecase

private class InitBottomPanelCategoryLambda(
    private val aftuc: AiFilterToolbarUseCase
) : (Any?) -> Unit {

    override fun invoke(category: Any?) {
        aftuc.selectCategory(category as String)
    }

}
