/*
 * Contract for a face object whose Matrix4f is read with getMatrix and whose data is refreshed
 * from raw bytes with update.
 */
package com.dravelin.common.video_engine.drawers;

import com.dravelin.common.render.gpu.Matrix4f;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface FTVRegressedFace {
    @NotNull
    Matrix4f getMatrix();

    void update(@NotNull ByteBuffer byteBuffer);
}
