/*
 * Makes GPU textures from an Android Bitmap, from an OpenCV Mat with a given texture type, or from
 * a width, height, type and pixel-repeat flag, and joins a map of named textures with a shader
 * into a TexturedRect.
 */
package com.dravelin.libRender.texture;

import android.graphics.Bitmap;

import com.dravelin.common.render.gpu.Shader;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.common.render.gpu.TexturedRect;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Mat;

public interface TextureFactory {
    @NotNull
    Texture createTextureFromBitmap(@NotNull Bitmap bitmap);

    @NotNull
    Texture createTexture(int width, int height, @NotNull Texture.Type textureType, boolean pixelRepeat);

    @NotNull
    Texture createTextureFromMat(@NotNull Texture.Type textureType, @NotNull Mat mat);

    @NotNull
    TexturedRect createTexturedRect(@NotNull Map<String, Texture> map, @NotNull Shader shader);
}
