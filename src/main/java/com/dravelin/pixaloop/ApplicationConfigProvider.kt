package com.dravelin.pixaloop

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the configuration the embedding app gives the library once, at start.
 */
object ApplicationConfigProvider {
    @JvmField
    val appConfigReference = AtomicReference<ApplicationConfig>()

    val instance: ApplicationConfigProvider
        get() = this

    fun getConfig(): ApplicationConfig =
        checkNotNull(appConfigReference.get()) { "The provider was not initialized" }
}
