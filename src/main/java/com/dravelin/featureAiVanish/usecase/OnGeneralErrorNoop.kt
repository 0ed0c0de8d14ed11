/*
 * Positive-button action of the failed-removal dialog shown while connected; does nothing.
 */
package com.dravelin.featureAiVanish.usecase

internal object OnGeneralErrorNoop : () -> Unit {
    override fun invoke() {
    }
}
