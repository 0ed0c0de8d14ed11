/*
 * Interface for a render engine that exposes a coroutine dispatcher, takes blocks to post or
 * execute for a result, reports a version and texture size limit, and can be released.
 */
package com.dravelin.libRender.engine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public interface PLRenderEngine {
    @NotNull
    CoroutineDispatcher getDispatcher();

    int getVersion();

    /** The largest texture side the GPU takes, in pixels. */
    int getMaxTextureSize();

    void post(@NotNull Function0<Unit> block);

    void release();

    <T> T execute(@NotNull Function0<? extends T> block);
}
