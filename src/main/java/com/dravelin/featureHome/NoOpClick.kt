/*
 * A shared click handler that does nothing when invoked.
 */
package com.dravelin.featureHome

object NoOpClick : () -> Unit {
    override fun invoke() {}
}
