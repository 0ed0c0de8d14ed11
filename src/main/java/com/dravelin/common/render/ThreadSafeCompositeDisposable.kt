package com.dravelin.common.render

/**
 * This is a basic implementation of [ContainerDisposableResource] that allows disposing of other
 * DisposableResources instances.
 */
class ThreadSafeCompositeDisposable : ContainerDisposableResource {
  private var disposed = false
  private val disposables = mutableListOf<DisposableResource>()

  override fun dispose() {
    // Locking on this makes concurrent dispose calls dispose each child only once.
    synchronized(this) {
      if (!disposed) {
        disposed = true
        disposables.toList().forEach { it.dispose() }
        disposables.clear()
      }
    }
  }
}
