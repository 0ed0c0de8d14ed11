package com.dravelin.common.render.painter

import android.graphics.PointF
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.utils.DVNBrushCanvasInteractionState
import com.dravelin.common.render.utils.DVNBrushRenderModel

/**
 * JNI bridge. The external functions throw UnsatisfiedLinkError unless their native library has
 * been loaded first.
 */
object DVNSplineRenderer {
  /**
   * Names and GL ids travel as parallel arrays, so index i of each array describes the same
   * texture or FBO.
   */
  private external fun nativeDrawWithState(
    textureNames: Array<String>, textureIds: IntArray, textureManagerNativeAddress: Long,
    fboRoleNames: Array<String>, fboGLName: IntArray, fboTextureGLName: IntArray,
    viewWidth: Int, viewHeight: Int, brushModelHandle: Long,
    brushStateHandle: Long, oldPoints: Array<FloatArray>,
    points: Array<FloatArray>): Long

  private external fun nativeEndStrokeWithState(textureManagerNativeAddress: Long,
                                                fboRoleNames: Array<String>,
                                                fboGLName: IntArray,
                                                fboTextureGLName: IntArray,
                                                viewWidth: Int, viewHeight: Int,
                                                brushStateHandle: Long)

  /**
   * Render a brush stroke onto framebuffer
   * @param textureManagerNativeHandle handle to the native texture manager
   * @param textures Key Value pair of named textures, where a 'key' represents a role
   * of a texture in a rendering scheme
   * @param fbos Key Value pair of named framebuffers, (see above)
   * @param myBrushRenderModel brush model
   * @param currentState Brush current kinetic state
   * @param oldPoints list of points traversed by the brush before geometry update request
   * @param points list of points traversed by the brush after geometry update request
   */
  fun drawWithState(
    textureManagerNativeHandle: Long,
    textures: Map<String, Texture>,
    fbos: Map<String, Fbo>,
    myBrushRenderModel: DVNBrushRenderModel,
    currentState: DVNBrushCanvasInteractionState,
    oldPoints: List<PointF>,
    points: List<PointF>
  ): DVNBrushCanvasInteractionState {
    // textures must contain "output", otherwise !! throws. Its width and height are passed to
    // native code as the view size.
    val size = textures["output"]!!.size
    // A map's keys and values iterate in the same order, which keeps names and ids aligned. Points
    // are split into an x array and a y array: [(1,2),(3,4)] becomes [[1,3],[2,4]]. The returned
    // native handle is wrapped as the new state.
    return DVNBrushCanvasInteractionState(
      nativeDrawWithState(
        textureNames = textures.keys.toTypedArray(),
        textureIds = textures.values.map { it.glName }.toIntArray(),
        textureManagerNativeAddress = textureManagerNativeHandle,
        fboRoleNames = fbos.keys.toTypedArray(),
        fboGLName = fbos.values.map { it.glName }.toIntArray(),
        fboTextureGLName = fbos.values.map { it.texture.glName }.toIntArray(),
        viewWidth = size.width,
        viewHeight = size.height,
        brushModelHandle = myBrushRenderModel.nativeHandle.get(),
        brushStateHandle = currentState.nativeHandle.get(),
        oldPoints = arrayOf(
          oldPoints.map { it.x }.toFloatArray(),
          oldPoints.map { it.y }.toFloatArray()
        ),
        points = arrayOf(
          points.map { it.x }.toFloatArray(),
          points.map { it.y }.toFloatArray()
        )
      )
    )
  }

  /**
   * Finishes the stroke for currentState without points or a brush model. It needs the same
   * "output" texture for the view size.
   */
  fun endStrokeWithState( textureManagerNativeHandle: Long,
                          textures: Map<String, Texture>,
                          fbos: Map<String, Fbo>,
                          currentState: DVNBrushCanvasInteractionState
  ) {
    val size = textures["output"]!!.size
    nativeEndStrokeWithState(
      textureManagerNativeAddress = textureManagerNativeHandle,
      fboRoleNames = fbos.keys.toTypedArray(),
      fboGLName = fbos.values.map { it.glName }.toIntArray(),
      fboTextureGLName = fbos.values.map { it.texture.glName }.toIntArray(),
      viewWidth = size.width,
      viewHeight = size.height,
      brushStateHandle = currentState.nativeHandle.get()
    )
  }
}
