/*
 * Immutable hint display state; EMPTY equals the all-default instance, which means hidden with no
 * message.
 */
package com.dravelin.featureAiTransform.hints

data class HintsUiModel(
    val showHint: Boolean = false,
    val message: String = ""
) {
    companion object {
        val EMPTY = HintsUiModel(showHint = false, message = "")
    }
}
