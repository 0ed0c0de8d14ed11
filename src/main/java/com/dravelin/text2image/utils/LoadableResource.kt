/*
 * Models a value as loading, loaded with data, or failed with a throwable, and state maps each
 * case to a matching enum.
 */
package com.dravelin.text2image.utils

sealed class LoadableResource<out T : Any?> {
    enum class State { LOADING, LOADED, ERROR }

    val state: State
        get() {
            return when (this) {
                is LOADING -> State.LOADING
                is LOADED -> State.LOADED
                is ERROR -> State.ERROR
            }
        }

    /**
     * Nothing with out variance lets LOADING and ERROR stand for any LoadableResource<T>.
     */
    object LOADING : LoadableResource<Nothing>()

    data class LOADED<out T : Any?>(val data: T) : LoadableResource<T>()

    data class ERROR(val throwable: Throwable) : LoadableResource<Nothing>()
}
