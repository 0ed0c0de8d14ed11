/*
 * Models a value that is loading, loaded or failed. Because the type is covariant, LOADING and
 * ERROR, typed as Nothing, fit any LoadableResource<T>.
 */
package com.dravelin.pixaloop.util

sealed class LoadableResource<out T> {

    enum class State {
        LOADING, LOADED, ERROR
    }

    data class LOADED<T>(val data: T) : LoadableResource<T>()
    object LOADING : LoadableResource<Nothing>()
    data class ERROR(val throwable: Throwable) : LoadableResource<Nothing>()
}
