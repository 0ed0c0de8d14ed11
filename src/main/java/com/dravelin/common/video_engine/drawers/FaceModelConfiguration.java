/*
 * Contract for a face model that supplies vertex, texture-coordinate and index byte buffers plus a
 * landmark float array, and can be reset.
 */
package com.dravelin.common.video_engine.drawers;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface FaceModelConfiguration {
    void reset();

    @NotNull
    ByteBuffer getVertexBuffer();

    @NotNull
    float [] getLandmarks();

    @NotNull
    ByteBuffer getTextureCoordinates();

    @NotNull
    ByteBuffer getIndexBuffer();
}
