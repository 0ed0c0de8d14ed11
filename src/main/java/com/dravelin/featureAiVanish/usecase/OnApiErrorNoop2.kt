/*
 * Negative-button action of the offline dialog; it runs no code.
 */
package com.dravelin.featureAiVanish.usecase

internal object OnApiErrorNoop2 : () -> Unit {
    override fun invoke() {
    }
}
