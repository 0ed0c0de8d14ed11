/*
 * Holds the overlay item chosen for rendering, the OverlayInfo resolved from its label, and the
 * video readers opened on that info's file. setOverlayItem compares the new item and then the new
 * info with the old ones. Only when the info really changes does it close both readers and call
 * openVideoReaders, which posts a DispatchRunnable to each new reader's handler. Getters derive
 * track index, scale and color from the current state, with fixed defaults when nothing is set.
 * close clears the item and releases the readers, so a later setOverlayItem starts from scratch.
 */
package com.dravelin.pixaloop.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.common.render.gpu.Vector3;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.common.storage.FilePath;
import com.dravelin.common.utils.FileUtil;
import com.dravelin.common.utils.media.models.ReadableSource;
import com.dravelin.pixaloop.features.OverlayItemModel;
import com.dravelin.pixaloop.video.DispatchRunnable;
import com.dravelin.pixaloop.video.SingleFrameReader;
import com.dravelin.pixaloop.video.VideoReader;

import java.util.Locale;
import java.util.Objects;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

import timber.log.Timber;

/**
 * A help class to manage a Pixaloop overlay's state while rendering.
 */
public class OverlayRenderState implements AutoCloseable {
    /**
     * Used to open reader sources and to look up the frame size through the provider.
     */
    public final Context context;
    public final OverlayInfoProvider overlayInfoProvider;

    /**
     * overlayItem is the model as last set; overlayInfo is derived from its label and is null
     * whenever the item is null.
     */
    public OverlayItemModel overlayItem;
    public OverlayInfo overlayInfo;

    // Both readers need to be closed before replacing them.
    @Nullable
    public VideoReaderAndSource primaryReader;
    /**
     * The secondary reader opens the same file as the primary, and only when the overlay info has
     * a non-null label.
     */
    @Nullable
    public VideoReaderAndSource secondaryReader;

    public OverlayRenderState(Context context, OverlayInfoProvider overlayInfoProvider) {
        this.context = context;
        this.overlayInfoProvider = overlayInfoProvider;
    }

    public int getTrackIndex() {
        // Falls back to track 0 when no overlay info is set.
        return overlayInfo != null ? overlayInfo.blendMode.trackIndex : 0;
    }

    public boolean isEnabled() {
        // False without overlay info; otherwise it follows the info's usesOpacity flag.
        return overlayInfo != null && overlayInfo.usesOpacity;
    }

    public boolean isAnimated() {
        return overlayInfo != null && overlayInfo.repeat;
    }

    public float getOverlayScale() {
        // Reports a scale of 0 when no item is set.
        return overlayItem != null ? overlayItem.getScale() : 0.0f;
    }

    public Vector3 getOverlayColor() {
        if (overlayInfo != null) {
            // Each channel of the packed color int is scaled to 0..1 and alpha is dropped; for
            // example, a channel value of 255 gives 1.0 and 128 gives about 0.502.
            float red = Color.red(overlayInfo.opacity) / 255.0f;
            float green = Color.green(overlayInfo.opacity) / 255.0f;
            float blue = Color.blue(overlayInfo.opacity) / 255.0f;
            return new Vector3(red, green, blue);
        } else {
            return Vector3.ZERO;
        }
    }

    public void setOverlayItem(OverlayItemModel overlayItemModel) {
        // The new item is stored before the comparison, so an equal item still replaces the held
        // reference.
        OverlayItemModel oldModel = overlayItem;
        overlayItem = overlayItemModel;
        // Objects.equals treats two nulls as equal, so setting null twice returns here.
        if (Objects.equals(oldModel, overlayItem)) {
            return;
        }

        OverlayInfo oldInfo = overlayInfo;
        if (overlayItem != null) {
            overlayInfo = overlayInfoProvider.getOverlayInfo(overlayItem.getLabel());
        } else {
            overlayInfo = null;
        }
        // At this point `oldInfo` and `overlayInfo` might be equal despite the fact that `overlayItem`
        // and `oldModel` are not equal if changes did not relate to underlying overlay info data.
        if (Objects.equals(oldInfo, overlayInfo)) {
            return;
        }

        // Old readers are closed before any new ones open, even when the new info is null.
        if (primaryReader != null) {
            primaryReader.close();
            primaryReader = null;
        }
        if (secondaryReader != null) {
            secondaryReader.close();
            secondaryReader = null;
        }

        // With no info, both readers stay null and hasVideoReader reports false.
        if (overlayInfo == null) {
            return;
        }

        // Failures are logged, not thrown. If the primary constructor fails, both readers stay
        // null; if the secondary fails, the primary stays open.
        try {
            openVideoReaders();
        } catch (Exception ex) {
            String message = String.format(Locale.ENGLISH,
                    "Error reading video of Overlay [%s], video asset [%s]", overlayItem.getLabel(),
                    overlayInfo.filePath.getPath());
            Timber.tag("OverlayRenderState").e(ex, message);
        }
    }

    public void openVideoReaders() {
        // The VideoReaderAndSource constructor closes its source itself if the VideoReader cannot
        // be built.
        primaryReader = new VideoReaderAndSource(context, overlayInfo.filePath);
        VideoReader primaryVideoReader = primaryReader.videoReader;
        // The runnable goes to the reader's own handler, so it runs on that handler's thread, not
        // on the caller's.
        primaryVideoReader.handler.post(new DispatchRunnable(primaryVideoReader, 0));
        if (overlayInfo.label != null) {
            secondaryReader = new VideoReaderAndSource(context, overlayInfo.filePath);
            VideoReader secondaryVideoReader = secondaryReader.videoReader;
            secondaryVideoReader.handler.post(new DispatchRunnable(secondaryVideoReader, 0));
        }
    }

    /**
     * Reads the representative frame of the overlay video, scaled to the given size, into a Mat.
     * Reading is attempted up to three times. If there is no video reader, the method throws an
     * exception.
     *
     * @return the representative frame read through the {@link #primaryReader} source.
     */
    public Mat getRepresentativeFrameScaledMat(int width, int height) {
        // Reading the field once keeps the same reader reference for the whole retry loop.
        VideoReaderAndSource reader = primaryReader;
        if (reader == null) {
            throw new IllegalStateException(
                    "Calling getRepresentativeFrameScaledMat when videoReaderAndAsset is null.");
        }

        // The frame time comes from the overlay info, or 0 when none is set.
        long timeUs = overlayInfo != null ? overlayInfo.timeUs : 0L;
        final int NUM_RETRIES = 3;
        Exception lastException = null;
        for (int i = 0; i < NUM_RETRIES; i++) {
            // Each attempt opens a fresh source and SingleFrameReader on the reader's file path,
            // apart from the playing VideoReader. Try-with-resources closes both before returning
            // or retrying.
            try (ReadableSource source = FileUtil.openReadableSource(reader.appContext,
                    reader.filePath, reader.appContext.getDataDir());
                 SingleFrameReader singleFrameReader = new SingleFrameReader(source)) {
                Mat matFrame = null;
                Bitmap bitmapFrame = null;
                try {
                    bitmapFrame = singleFrameReader.getScaledFrameAtTime(timeUs, width, height);
                    matFrame = new Mat();
                    Utils.bitmapToMat(bitmapFrame, matFrame);
                } catch (Exception exception) {
                    // A Mat created before the failure is released, so its native memory is not
                    // kept. The exception is rethrown to the outer catch, which counts the attempt
                    // as failed.
                    if (matFrame != null) {
                        matFrame.release();
                    }
                    throw exception;
                } finally {
                    // The bitmap is recycled on success and on failure alike, because bitmapToMat
                    // copies its pixels into the Mat.
                    if (bitmapFrame != null) {
                        bitmapFrame.recycle();
                    }
                }
                // The returned Mat is not released here, so the caller must release it.
                return matFrame;
            } catch (Exception e) {
                // Try reading the frame again.
                lastException = e;
            }
        }
        // After three failed attempts, only the last exception is kept as the cause.
        throw new RuntimeException(
                String.format(Locale.ENGLISH, "Failed to read frame for %d tries.", NUM_RETRIES),
                lastException);
    }

    @Nullable
    public Size getFrameSize() {
        // Returns null until a primary reader exists; otherwise the size is looked up by the
        // item's label.
        return hasVideoReader() ? overlayInfoProvider.getVideoSize(context, overlayItem.getLabel())
                : null;
    }

    @Nullable
    public VideoReader getVideoReader() {
        return primaryReader != null ? primaryReader.videoReader : null;
    }

    public boolean hasVideoReader() {
        return primaryReader != null;
    }

    @Override
    public void close() {
        // Clearing the item matters: otherwise setOverlayItem with the same item would return
        // early and never reopen readers.
        overlayItem = null;
        overlayInfo = null;

        if (primaryReader != null) {
            primaryReader.close();
            primaryReader = null;
        }

        if (secondaryReader != null) {
            secondaryReader.close();
            secondaryReader = null;
        }
    }

    /**
     * Pairs a VideoReader with the ReadableSource whose file descriptor it reads. The source has
     * to stay open while the reader is in use, so both are closed together.
     */
    public static class VideoReaderAndSource {
        @NonNull
        public final Context appContext;
        @NonNull
        public final FilePath filePath;
        @NonNull
        public final VideoReader videoReader;
        @NonNull
        public final ReadableSource readableSource;

        public VideoReaderAndSource(@NonNull Context context, @NonNull FilePath filePath) {
            // Keeps the application context rather than the one passed in.
            this.appContext = context.getApplicationContext();
            this.filePath = filePath;
            // The source is opened first because the VideoReader needs its descriptor, offset and
            // length.
            readableSource = FileUtil.openReadableSource(context, filePath, context.getDataDir());
            try {
                videoReader = new VideoReader(readableSource.fileDescriptor, readableSource.offset,
                        readableSource.length);
            } catch (RuntimeException ex) {
                try {
                    readableSource.close();
                } catch (Exception closeEx) {
                    ex.addSuppressed(closeEx);
                }
                throw ex;
            }
        }

        /**
         * The reader is closed before its source. Each close is guarded separately, so a failure
         * in the first still lets the second run, and errors are only logged.
         */
        public void close() {
            try {
                videoReader.close();
            } catch (Exception ex) {
                Timber.tag("OverlayRenderState").e(ex, "Error closing video reader.");
            }
            try {
                readableSource.close();
            } catch (Exception ex) {
                Timber.tag("OverlayRenderState").e(ex, "Error closing readable source.");
            }
        }
    }
}
