package com.dravelin.common.render.analytics

import android.content.Context
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFutureTask
import com.google.common.util.concurrent.MoreExecutors
import com.dravelin.common.render.RenderEngine
import com.dravelin.common.render.gpu.GpuDeviceInfo
import kotlinx.coroutines.CompletableDeferred

/**
 * GpuInfoProvider is a class to provide GPU information from the render engine's device info future
 * and converts the callbacks to a suspendable behavior.
 */
class GpuInfoProvider(private val context: Context) {
  private val deviceInfoDeferred = CompletableDeferred<GpuDeviceInfo>()
  private var lastValue: String? = null
  private val deviceInfoFuture: ListenableFutureTask<GpuDeviceInfo>

  init {
    deviceInfoFuture = RenderEngine.getEngine().gpuDeviceInfoFuture
    // Direct executor completes the deferred on whichever thread finishes the future.
    Futures.addCallback(deviceInfoFuture, object : FutureCallback<GpuDeviceInfo> {
      override fun onSuccess(result: GpuDeviceInfo?) {
        // A null success becomes a failure, so awaiters never receive null.
        if (result != null) {
          deviceInfoDeferred.complete(result)
        } else {
          deviceInfoDeferred.completeExceptionally(Exception("Got an empty result"))
        }
      }

      override fun onFailure(t: Throwable) {
        // Awaiters in getRenderer and getVendor rethrow this throwable.
        deviceInfoDeferred.completeExceptionally(t)
      }
    }, MoreExecutors.directExecutor())
  }

  /**
   * Suspends until the device info is available and returns its renderer value
   */
  suspend fun getRenderer(): String {
    // The deferred completes once; later calls return the stored info without suspending.
    return deviceInfoDeferred.await().renderer
  }

  /**
   * Suspends until the device info is available and returns its vendor value
   */
  suspend fun getVendor(): String {
    return deviceInfoDeferred.await().vendor
  }
}
