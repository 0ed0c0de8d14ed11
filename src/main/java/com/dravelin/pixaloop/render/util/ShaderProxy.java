/*
 * Extends Shader so that a float[] uniform value is uploaded as an array of vec2 pairs with
 * glUniform2fv, while every other value type goes to Shader.setUniform unchanged.
 */
package com.dravelin.pixaloop.render.util;

import android.opengl.GLES20;

import com.google.common.base.Preconditions;
import com.dravelin.common.render.gpu.Shader;

import java.util.Locale;

/**
 * Subclass of {@code Shader} that overrides {@code setUniform} method to allow setting float pairs
 * easily.
 */
public class ShaderProxy extends Shader {

  public ShaderProxy(String vertexShaderSrc, String fragmentShaderSrc) {
    super(vertexShaderSrc, fragmentShaderSrc);
  }

  @Override
  public final void setUniform(String name, Object object) {
    if (object instanceof float[]) {
      final float[] floatArray = (float[]) object;
      int uniformVectorElementsNum = floatArray.length;
      int programHandle = getUniformLocation(name);
      Preconditions.checkState(programHandle != -1,
          String.format(Locale.ENGLISH, "%s is not a name of an active uniform", name));
      bind();
      // The count is length / 2, so 6 floats set three vec2 entries and a fifth float in an
      // odd-length array is left out.
      GLES20.glUniform2fv(programHandle, uniformVectorElementsNum / 2, floatArray, 0);
      GLES20.glUseProgram(0);
    } else {
      super.setUniform(name, object);
    }
  }
}
