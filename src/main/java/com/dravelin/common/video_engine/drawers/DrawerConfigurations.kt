/*
 * Bundles drawer settings, with the face model configuration defaulting to
 * StubFaceModelConfiguration, as DEFAULT uses.
 */
package com.dravelin.common.video_engine.drawers

data class DrawerConfigurations(
        val faceModelConfiguration: FaceModelConfiguration = StubFaceModelConfiguration
) {
    companion object {
        val DEFAULT = DrawerConfigurations()
    }
}
