/*
 * Wraps a plain callback as a suspending function, forwarding each AlertDialogState it receives
 * unchanged.
 */
package com.dravelin.lighthouse_app

internal class AlertStateCollector(
    private val onStateChange: (AlertDialogState) -> Unit
) : suspend (AlertDialogState) -> Unit {
    override suspend fun invoke(alertDialogState: AlertDialogState) {
        onStateChange(alertDialogState)
    }
}
