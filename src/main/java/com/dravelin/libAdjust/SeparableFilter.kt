package com.dravelin.libAdjust

import android.opengl.GLES11Ext.GL_SAMPLER_EXTERNAL_OES
import android.opengl.GLES20.GL_NEAREST
import android.opengl.GLES20.GL_SAMPLER_2D
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.render_types.Size
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import java.util.SortedSet

/**
 * In charge of running a separable bilateral filter shader on a original texture.
 * Internal parameters of the filter shader can be set in @param iterationCallback.
 */
class SeparableFilter(private val filterShader: Shader, private val iterationCallback: IterationStartedCallback?) {
    /**
     * Uses the spatialUnit callback from InputDerivedTextureGenerator by default.
     */
    constructor(filterShader: Shader) :
            this(filterShader, InputDerivedTextureGenerator.Companion.FilterCallback)
    companion object
    /**
     * Interface that provides progress of relevant filter iteration parameters.
     */
    interface IterationStartedCallback {
        fun onIterationStarted(
            shader: Shader,
            iteration: Int,
            inputSize: Size,
            outputSize: Size,
        )
    }
    fun filterWithMaxDimension(
        textureFactory: TextureFactory,
        fboFactory: FboFactory,
        inputTexture: Texture,
        maximalOutputDimension: Float,
        iterationsToSave: SortedSet<Int>
    ): List<Texture> {
        // Truncates to a square size, so 512.7 gives 512x512 whatever the input aspect ratio.
        val maximalOutputSize = Size.create(maximalOutputDimension.toInt(), maximalOutputDimension.toInt())
        return filterToOutputSize(textureFactory, fboFactory, inputTexture, maximalOutputSize, iterationsToSave)
    }
    /**
     * Filter the given texture using the bilateral filter.
     * @param textureFactory the factory to use to create textures for the iterations.
     * @param fboFactory the factory to use to create FBOs for the iterations.
     * @param inputTexture the texture to filter.
     * @param outputSize the expected size of the texture filter's result.
     * @param iterationsToSave The times at which to keep the filter's intermediate results. Note
     *     that iterations start counting from 1.
     */
    fun filterToOutputSize(
        textureFactory: TextureFactory,
        fboFactory: FboFactory,
        inputTexture: Texture,
        outputSize: Size,
        iterationsToSave: SortedSet<Int>
    ): List<Texture>
    {
        val shader = this.filterShader
        val uniformNames = mutableListOf<String>()
        // Samplers of both 2D and external OES types are collected, so originalTexture is bound
        // only when the shader declares it.
        shader.collectUniformNames(uniformNames, GL_SAMPLER_2D)
        shader.collectUniformNames(uniformNames, GL_SAMPLER_EXTERNAL_OES)
        val originalIsUsed = "originalTexture" in uniformNames

        // Throws NoSuchElementException on an empty set. Each saved iteration is one horizontal
        // plus one vertical pass.
        val maxIterationToSave = iterationsToSave.last()
        val savedTextures = ArrayList<Texture>()
        val sourceTextures = mutableMapOf<String, Texture>()
        if (originalIsUsed) {
            sourceTextures["originalTexture"] = inputTexture
        }
        sourceTextures["processedTexture"] = inputTexture
        val texturedRect = textureFactory.createTexturedRect(sourceTextures, shader)
        val originalInputWidth = inputTexture.width

        // Sizes below 1 are clamped to 1, so the texel offsets below never divide by zero.
        val sanitizedOutputWidth = if (outputSize.width < 1) 1 else outputSize.width
        val sanitizedOutputHeight = if (outputSize.height < 1) 1 else outputSize.height
        val outputTexture = textureFactory.createTexture(sanitizedOutputWidth, sanitizedOutputHeight,
                                                 inputTexture.type, true).also {
            it.setMinMagFilters(GL_NEAREST, GL_NEAREST)
        }

        // Vertical iterations render into this texture and horizontal ones into outputTexture,
        // so the input texture stays untouched.
        val filteredVertical = textureFactory.createTexture(sanitizedOutputWidth, sanitizedOutputHeight,
                                                            inputTexture.type, true).also {
            it.setMinMagFilters(GL_NEAREST, GL_NEAREST)
        }

        // Index 0 is the horizontal target and index 1 the vertical one; passes alternate between
        // them.
        val fbos = listOf(fboFactory.createFboForTexture(outputTexture),
                fboFactory.createFboForTexture(filteredVertical))

        var disposeOutputTexture = true
        // For {1, 3} this runs 6 passes and saves after i = 1 and i = 5.
        for (i in 0 until maxIterationToSave * 2) {
            // The callback gets the requested outputSize, not the clamped one.
            iterationCallback?.onIterationStarted(shader, i, inputTexture.size, outputSize)
            val iterationIsHorizontal = i % 2 == 0
            val fboIndex = if (iterationIsHorizontal) 0 else 1
            val previousFboIndex = if (iterationIsHorizontal) 1 else 0
            var texelWidthOffset: Float = 0.0f
            var texelHeightOffset: Float = 0.0f

            if (iterationIsHorizontal) {
                // Only the first pass samples the input texture, at its own width; every later
                // pass samples an output-sized texture. Vertical passes always read the horizontal
                // result.
                texelWidthOffset = 1.0f / if (i == 0) originalInputWidth else sanitizedOutputWidth
            } else {
                texelHeightOffset = 1.0f / sanitizedOutputHeight
            }
            shader.setUniform("texelWidthOffset", texelWidthOffset)
            shader.setUniform("texelHeightOffset", texelHeightOffset)

            val processed = if (i == 0) inputTexture else fbos[previousFboIndex].texture
            sourceTextures["processedTexture"] = processed
            texturedRect.updateTextures(sourceTextures, "processedTexture")
            fbos[fboIndex].bind()
            texturedRect.draw()
            fbos[fboIndex].unbind()

            // Earlier saves are cloned because later vertical passes overwrite filteredVertical.
            // The final pass always belongs to maxIterationToSave, so that texture is returned
            // itself and not disposed.
            if (!iterationIsHorizontal && i / 2 + 1 in iterationsToSave) {
                val isNotLastIteration = i != maxIterationToSave * 2 - 1
                savedTextures.add(if (isNotLastIteration) filteredVertical.cloneTexture() else {
                    disposeOutputTexture = false
                    filteredVertical
                })
            }
        }

        texturedRect.dispose()
        fbos.forEach { it.dispose() }
        // Only vertical results are returned, so the horizontal target is always released. Callers
        // own the returned textures, which come in ascending iteration order.
        outputTexture.dispose()
        if (disposeOutputTexture)
        {
            filteredVertical.dispose()
        }
        return savedTextures
    }
}
