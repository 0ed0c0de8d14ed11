/*
 * Shared no-argument callback whose invoke does nothing; one instance serves every use.
 */
package com.dravelin.export.compose

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
