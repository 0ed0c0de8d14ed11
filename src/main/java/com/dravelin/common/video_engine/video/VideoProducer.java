/*
 * Declares a disposable producer that draws into a caller-given Surface of a given Size and
 * renders a span of microsecond times, reporting completion through a future.
 */
package com.dravelin.common.video_engine.video;

import android.view.Surface;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.render_types.Size;

import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;

public interface VideoProducer extends DisposableResource {
    void setSurface(@NotNull Surface surface, @NotNull Size size);

    @NotNull
    CompletableFuture<Void> renderRange(long startTimeUs, long endTimeUs);
}
