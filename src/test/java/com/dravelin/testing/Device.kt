package com.dravelin.testing

import android.app.Application
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What a phone answers where Robolectric answers otherwise, set on each application before its
 * onCreate (ShadowManifestServices): the app runs in its default process, named after its package
 * (WorkManager runs work only there); it is online on a validated mobile network (WorkManager's
 * network constraint); its package manager lists the device's features, OpenGL ES 3.2 and
 * telephony (analytics' GpuDeviceInformationProvider).
 */
object Device {
    fun answer(app: Application) {
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        with(shadowOf(app.packageManager)) {
            addSystemAvailableFeature(FeatureInfo().apply { reqGlEsVersion = 0x30002 })
            addSystemAvailableFeature(FeatureInfo().apply { name = PackageManager.FEATURE_TELEPHONY })
            setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        }
    }
}
