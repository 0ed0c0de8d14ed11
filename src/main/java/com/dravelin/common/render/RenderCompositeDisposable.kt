package com.dravelin.common.render

/**
 * This is a basic implementation of [ContainerDisposableResource] that allows disposing of other
 * DisposableResources instances.
 */
class RenderCompositeDisposable : ContainerDisposableResource {
  private var disposed = false
  private val disposables = mutableListOf<DisposableResource>()

  fun addDisposable(disposableResource: DisposableResource) {
    // Once disposed, the container stays disposed, so a late resource would never be released.
    if (disposed) {
      throw IllegalStateException("Adding a disposable resource on a disposed object is not allowed.")
    }
    disposables.add(disposableResource)
  }

  override fun dispose() {
    if (!disposed) {
      // Set before disposing children, so a re-entrant dispose call returns at once.
      disposed = true
      disposables.toList().forEach { it.dispose() }
      disposables.clear()
    }
  }
}
