package com.dravelin.common.video_engine.exporter

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.video_engine.utils.CompletableFutureUtils
import java.util.Objects

class ThumbnailsExporter : DisposableResource {

    override fun dispose() {
        // Both the queued task and this call end in a NullPointerException.
        CompletableFutureUtils.runAsync2(null) {
            Objects.requireNonNull(this)
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
