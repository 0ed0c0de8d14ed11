/*
 * Groups, for each texture instruction mapped in FrameResourcesPointers, the input texture,
 * optional retouch and mix-and-match textures, a rotated face bounding box and regressed face.
 */
package com.dravelin.common.video_engine.frame

import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.video_engine.drawers.FTVRegressedFace
import org.opencv.core.RotatedRect

data class FacetuneResources(
    val inputTexture: TexturePointer,
    val retouchTextures: RetouchTextures?,
    val mixAndMatchTextures: MixAndMatchTextures?,
    val faceBoundingBox: RotatedRect,
    val regressedFace: FTVRegressedFace
)
