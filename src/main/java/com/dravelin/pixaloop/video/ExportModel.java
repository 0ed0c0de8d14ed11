/*
 * Abstract description of an export: project, duration in nanoseconds, frame rate, media type,
 * i-frame interval, crop rectangle and video resolution, implemented by AutoValue_ExportModel.
 */
package com.dravelin.pixaloop.video;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.dravelin.pixaloop.export.VideoResolution;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.util.MediaType;

@AutoValue
public abstract class ExportModel {

    public abstract RectF getCropRect();

    public abstract int getFramesPerSecond();

    @Nullable
    public abstract Project getProject();

    public abstract MediaType getMediaType();

    public abstract VideoResolution getSelectedVideoResolution();

    public abstract long getTotalDurationNs();

    public abstract int getIFrameIntervalSeconds();

    /**
     * Returns a builder that already satisfies build: no project, zero duration, 30 fps, VIDEO, a
     * 1-second i-frame interval, and _480P as the resolution with its RectF as the crop. The
     * concrete builder type is needed because setDefaultIFrameInterval is not part of the abstract
     * Builder.
     */
    public static ExportModel.Builder defaultBuilder() {
        AutoValue_ExportModel.Builder builder = new AutoValue_ExportModel.Builder();
        builder.setProject((Project)null);
        builder.setTotalDurationNs(0L);
        builder.setFramesPerSecond(30);
        builder.setMediaType(MediaType.VIDEO);
        builder.setDefaultIFrameInterval();
        VideoResolution defaultSelectedVideoResolution = VideoResolution._480P;
        builder.setCropRect(defaultSelectedVideoResolution.toRectF());
        builder.setSelectedVideoResolution(defaultSelectedVideoResolution);
        return builder;
    }

    public abstract ExportModel.Builder toBuilder();

    /**
     * The abstract builder has no i-frame interval setter, so callers get that value through
     * defaultBuilder or toBuilder.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public Builder() {
        }

        public abstract Builder setProject(@Nullable Project project);

        public abstract Builder setTotalDurationNs(long totalDurationNs);

        public abstract Builder setFramesPerSecond(int framesPerSecond);

        public abstract Builder setMediaType(MediaType mediaType);

        public abstract Builder setCropRect(RectF cropRect);

        public abstract Builder setSelectedVideoResolution(VideoResolution selectedVideoResolution);

        public abstract ExportModel build();
    }
}
