/*
 * An object callback that does nothing when invoked, for slots needing a () -> Unit.
 */
package com.dravelin.export.compose

private object ImagePageNoOp : () -> Unit {
    override fun invoke() {
        // No Op
    }
}
