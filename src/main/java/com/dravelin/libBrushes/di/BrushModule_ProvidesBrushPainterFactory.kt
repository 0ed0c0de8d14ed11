/*
 * Chooses a brush painter from the GPU's reported abilities. providesBrushPainter reads the OpenGL
 * ES extension list and returns a DVNBrushPainter built with the context when shader framebuffer
 * fetch is listed, otherwise a DefaultBrushPainter.
 */
package com.dravelin.libBrushes.di

import android.content.Context
import android.opengl.GLES20

import com.dravelin.libBrushes.BrushPainter
import com.dravelin.libBrushes.DVNBrushPainter
import com.dravelin.libBrushes.DefaultBrushPainter

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BrushModule_ProvidesBrushPainterFactory : Factory<BrushPainter> {
    override fun get(): BrushPainter {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun providesBrushPainter(context: Context): BrushPainter {
            // This needs a GL context current on the calling thread, because the extension string
            // is read from the active context.
            val extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS)
            return if (extensions.contains("GL_EXT_shader_framebuffer_fetch")) {
                DVNBrushPainter(context)
            } else {
                DefaultBrushPainter()
            }
        }
    }
}
