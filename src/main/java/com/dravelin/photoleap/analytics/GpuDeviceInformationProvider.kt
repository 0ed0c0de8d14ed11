package com.dravelin.photoleap.analytics

import android.content.Context
import android.content.pm.FeatureInfo

import com.dravelin.analytics.delta_manager.GpuDeviceInfoProvider
import com.dravelin.common.render.analytics.GpuInfoProvider

/**
 * Provides information about the Graphics Processing Unit (GPU)
 */
class GpuDeviceInformationProvider(
    context: Context
) : GpuDeviceInfoProvider {

    /**
     * Holds the application context rather than the context that was passed in.
     */
    private val gpuInfoProvider = GpuInfoProvider(context.applicationContext)
    private val appContext = context.applicationContext
    private var cachedVersion: String? = null

    /**
     * Returns the vendor for the GPU, using the GpuInfoProvider from the common module.
     */
    override suspend fun getGpuVendor(): String? {
        return gpuInfoProvider.getVendor()
    }

    /**
     * Returns the renderer for the GPU, using the GpuInfoProvider from the common module.
     */
    override suspend fun getGpuRenderer(): String? {
        return gpuInfoProvider.getRenderer()
    }

    /**
     * Returns the OpenGL ES version supported by the device, read once.
     */
    override fun getGpuVersion(): String? {
        // Locking on the shared provider makes the check and the fill of cachedVersion happen as
        // one step for concurrent callers.
        synchronized(gpuInfoProvider) {
            if (cachedVersion == null) {
                val features: Array<FeatureInfo> = appContext.packageManager.systemAvailableFeatures
                // If no nameless feature is found, this stays 1, which formats as "0.1".
                var glEsVersion = 1
                if (features.isNotEmpty()) {
                    for (info in features) {
                        // The feature without a name carries the required OpenGL ES version
                        if (info.name == null) {
                            // For example, 0x30002 (196610) yields "3.2".
                            val reqGlEsVersion = info.reqGlEsVersion
                            // A zero value is read as 65536, which formats as "1.0".
                            glEsVersion = if (reqGlEsVersion == 0) 65536 else reqGlEsVersion
                            break
                        }
                    }
                }
                // The major version is in the upper 16 bits, the minor in the lower 16 bits
                cachedVersion =
                    (glEsVersion shr 16).toString() + "." + (glEsVersion shl 16 shr 16).toString()
            }
            return cachedVersion
        }
    }
}
