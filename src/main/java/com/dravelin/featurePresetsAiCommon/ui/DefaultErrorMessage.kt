/*
 * A singleton callback: invoking it does nothing and returns Unit.
 */
package com.dravelin.featurePresetsAiCommon.ui

internal object DefaultErrorMessage : () -> Unit {
    override fun invoke()  = Unit
}
