/*
 * Positive-button action of the offline dialog; tapping it runs no code.
 */
package com.dravelin.featureAiVanish.usecase

internal object OnApiErrorNoop1 : () -> Unit {
    override fun invoke() {
    }
}
