/*
 * Declares the AI transform toolbar item types, all marked as action buttons. goesBackTo sends
 * loading, a single result and get-more back to the results item, and sends prop and brush back to
 * the main transform item.
 */
package com.dravelin.featureAiTransform.toolbar

import com.dravelin.featureAiTransform.results.AiTransformResultsFeatureViewModel
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

class ToolItemType {

    object AiTransform : ToolbarItemType(isActionButton = true)

    object AiTransformResults : ToolbarItemType(isActionButton = true)

    object AiTransformLoading : ToolbarItemType(goesBackTo = AiTransformResults, isActionButton = true)

    /**
     * Because this is a data class, two results are equal only when their wrapped TransformResult
     * values are equal.
     */
    data class AiTransformResult(
        val data: AiTransformResultsFeatureViewModel.TransformResult,
    ) : ToolbarItemType(goesBackTo = AiTransformResults, isActionButton = true)

    object AiTransformGetMore : ToolbarItemType(goesBackTo = AiTransformResults, isActionButton = true)

    object AiTransformProp : ToolbarItemType(goesBackTo = AiTransform, isActionButton = true)

    object AiTransformBrush : ToolbarItemType(goesBackTo = AiTransform, isActionButton = true)
}
