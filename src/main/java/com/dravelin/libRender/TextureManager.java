/*
 * Contract for a texture store addressed by string keys, plus a static helper that derives a key
 * from a texture alone. The key-based calls cover lookup, renaming, copying, evicting and
 * releasing a texture, and retaining a set of keys. Loading, preloading, exporting to a file and
 * clearing follow Kotlin's suspend convention of a trailing Continuation.
 */
package com.dravelin.libRender;

import com.dravelin.common.render.gpu.Matrix4f;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.libRender.texture.TextureInfo;
import com.dravelin.libRender.texture.TextureWrapper;

import java.io.File;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TextureManager {
    /** Computes the texture key with a freshly created matrix; the passed matrix and mask are ignored. */
    static String computeTextureKeyDefault(TextureManager manager, Texture texture, Matrix4f matrix, int mask, Object marker) {
        // The marker argument is also ignored, so the key depends only on the texture and on how
        // the manager implements computeTextureKey.
        return manager.computeTextureKey(texture, new Matrix4f());
    }

    void retainTextures(@NotNull Set<String> textures);
    @Nullable
    Object preloadTexture(@NotNull String resourcePath, @NotNull Continuation<? super Unit> continuation);
    boolean hasTexture(@NotNull String usageType);
    @NotNull
    TextureInfo getTextureInfo(@NotNull String textureKey);
    @Nullable
    Object loadTexture(@NotNull String fileName, @NotNull Continuation<? super @NotNull TextureWrapper> cont);
    void renameTexture(@NotNull String oldKey, @NotNull String newKey);
    void copyTexture(@NotNull String oldKey, @NotNull String newKey);
    @Nullable
    Object exportTexture(@NotNull File destination, @NotNull String textureKey, @NotNull Continuation<? super Unit> cont);
    void evictTexture(@NotNull String textureKey);
    void releaseTexture(@NotNull String textureKey);
    @Nullable
    Object clearTextures(@NotNull Continuation<? super Unit> cont);
    @NotNull
    String computeTextureKey(@NotNull Texture texture, @NotNull Matrix4f matrix);
}
