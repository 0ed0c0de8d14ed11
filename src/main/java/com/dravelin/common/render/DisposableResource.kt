package com.dravelin.common.render

/**
 * A holder of GPU or native resources that its owner must release once, by calling [dispose].
 */
interface DisposableResource {
    fun dispose()
}

/** A [DisposableResource] that releases other resources along with itself. */
interface ContainerDisposableResource : DisposableResource

/** The name some of the render code gives a [DisposableResource]. */
typealias DisposableObject = DisposableResource
