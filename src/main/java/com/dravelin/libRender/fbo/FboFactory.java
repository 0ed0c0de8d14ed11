/*
 * Creates framebuffer objects, either for an existing texture or from a requested size and texture
 * type.
 */
package com.dravelin.libRender.fbo;

import android.util.Size;

import com.dravelin.common.render.gpu.Fbo;
import com.dravelin.common.render.gpu.Texture;

import org.jetbrains.annotations.NotNull;

public interface FboFactory {
    @NotNull
    Fbo createFboForTexture(@NotNull Texture texture);

    @NotNull
    Fbo createFboWithSize(@NotNull Size size, @NotNull Texture.Type type);
}
