/*
 * Turns an object texture into a spread-out, blurred mask. It thresholds the input to black and
 * white, dilates the result five times, then blurs it. Each pass writes to the framebuffer picked
 * by the shared DistanceFieldDrawer counter and reads the texture the previous pass wrote, so the
 * passes must run in this order. The returned pointer wraps a texture that belongs to a
 * framebuffer in the caller's list, and later calls reuse that framebuffer.
 */
package com.dravelin.common.video_engine.drawers

import android.opengl.GLES20
import android.util.Pair
import com.dravelin.common.render.Colors
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.utils.toVector4
import com.dravelin.common.video_engine.frame.texture_instructions.GaussianBlurInstruction
import com.dravelin.common.video_engine.utils.ObjectPool

class DrawToTextureFunction(
    private val pointer: ObjectTexturePointer,
    private val drawer: DistanceFieldDrawer,
    private val blurInstruction: GaussianBlurInstruction,
    private val size: Size,
    private val fboPool: ObjectPool<Fbo>
) : (List<Fbo>) -> ObjectTexturePointer {
    override operator fun invoke(fbos: List<Fbo>): ObjectTexturePointer {
        val texture = pointer.texture
        // Example with the counter at 0: the threshold pass writes fbos[0], the dilations write 1,
        // 0, 1, 0, 1, and the blur writes fbos[0]. The counter ends at 1, so the next call starts
        // on fbos[1].
        val fbo = drawer.nextFramebuffer(fbos)

        // Threshold the input into a two-color image
        val binaryImageProcessor = drawer.binaryImageProcessor
        val transform = Matrix4f()
        val colorLow = Colors.black()
        val colorHigh = Colors.white()

        fbo.bind()
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        binaryImageProcessor.textures.put("uBackground", texture)
        binaryImageProcessor.uniforms.clear()
        binaryImageProcessor.uniforms.add(Pair("uRenderTransform", transform))
        binaryImageProcessor.uniforms.add(Pair("uTextureTransform", Matrix4f()))
        binaryImageProcessor.uniforms.add(Pair("uColorHigh", colorHigh.toVector4()))
        binaryImageProcessor.uniforms.add(Pair("uColorLow", colorLow.toVector4()))
        binaryImageProcessor.uniforms.add(Pair("uThreshold", 0.1f))
        binaryImageProcessor.drawer.value.draw(
            binaryImageProcessor.uniforms, binaryImageProcessor.textures, emptyList()
        )
        fbo.unbind()

        // Dilate the result a few times, ping-ponging between the framebuffers
        var previousTexture: Texture = fbo.texture
        for (i in 0 until 5) {
            val currentFbo = drawer.nextFramebuffer(fbos)
            val dilateProcessor = drawer.dilateProcessor
            val renderTransform = Matrix4f()

            currentFbo.bind()
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            dilateProcessor.textures.put("uBackground", previousTexture)
            dilateProcessor.uniforms.clear()
            dilateProcessor.uniforms.add(Pair("uRenderTransform", renderTransform))
            dilateProcessor.uniforms.add(Pair("uTextureTransform", Matrix4f()))
            // The step is 12 pixels in texture coordinates. For a size 1200 wide that gives 0.01.
            dilateProcessor.uniforms.add(Pair("uSampleStep", Vector2(12f / size.width, 12f / size.height)))
            dilateProcessor.uniforms.add(Pair("uFadeOutFactor", 0.65f))
            dilateProcessor.drawer.value.draw(
                dilateProcessor.uniforms, dilateProcessor.textures, emptyList()
            )
            currentFbo.unbind()
            // The next dilation samples this output while it draws into the other framebuffer, so
            // no pass reads and writes the same texture.
            previousTexture = currentFbo.texture
        }

        val blurFbo = drawer.nextFramebuffer(fbos)
        val blurInputPointer = ObjectTexturePointer(previousTexture, Matrix4f(), previousTexture.size, false)
        drawer.blurProcessor.blur(blurFbo, blurInstruction, size, blurInputPointer, fboPool, Matrix4f())

        // The result stays valid only until a later call renders into this framebuffer again.
        return blurFbo.texture.run {
            ObjectTexturePointer(this, Matrix4f(), this.size, false)
        }
    }
}
