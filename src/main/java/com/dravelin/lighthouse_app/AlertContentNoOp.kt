package com.dravelin.lighthouse_app

/**
 * A no-op callback used by the alert content.
 */
internal object AlertContentNoOp : () -> Unit {
    /**
     * Left empty on purpose; being an object, every use shares one instance.
     */
    override fun invoke() {
    }
}
