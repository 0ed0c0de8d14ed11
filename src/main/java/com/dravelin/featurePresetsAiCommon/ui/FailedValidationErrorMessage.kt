/*
 * A singleton callback: invoking it does nothing and returns Unit.
 */
package com.dravelin.featurePresetsAiCommon.ui

internal object FailedValidationErrorMessage : () -> Unit {
    override fun invoke() = Unit
}
