package com.dravelin.standins

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Starts the stand-ins (servers, device keystore) before each test's application is created, so
 * every test's app finds its servers on this machine; each test starts with an empty Play Store
 * account (unpaid), empty avatar and text-to-image servers, a verification server holding no
 * signing key, and a device with a video encoder.
 */
class StandInsPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        StandIns.start()
        StandIns.clearData()
        PlayStore.reset()
        ValidatricksServer.signingKey = null
        ShadowSurfaceMediaCodec.installEncoder()
    }
}
