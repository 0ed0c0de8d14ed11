/*
 * Wraps a MediaMetadataRetriever opened on a file descriptor to pull single frames scaled to a
 * requested size. The retriever is owned by this object: it is released if opening fails and by
 * close, after which the reader must not be used again.
 */
package com.dravelin.pixaloop.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.dravelin.common.utils.media.models.ReadableSource;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Locale;

public class SingleFrameReader implements Closeable {

    public MediaMetadataRetriever retriever;

    public SingleFrameReader(ReadableSource source) {
        FileDescriptor fd = source.fileDescriptor;
        long offset = source.offset;
        long length = source.length;
        retriever = new MediaMetadataRetriever();
        try {
            // A negative length means the whole descriptor; otherwise only length bytes starting
            // at offset are read.
            if(length < 0L) {
                retriever.setDataSource(fd);
            } else {
                retriever.setDataSource(fd, offset, length);
            }
        } catch (RuntimeException e) {
            try {
                retriever.release();
            } catch (IOException releaseException) {
                e.addSuppressed(releaseException);
            }
            throw e;
        }
    }

    public final Bitmap getScaledFrameAtTime(long timeUs, int destWidth, int destHeight) throws IOException {
        Bitmap frame = null;
        Bitmap scaledBitmap = null;
        try {
            // timeUs is in microseconds; a null frame becomes an IOException naming the time.
            frame = this.retriever.getFrameAtTime(timeUs);
            if(frame == null) {
                throw new IOException(String.format(Locale.ENGLISH, "Failed to load frame at time %d.", new Object[]{Long.valueOf(timeUs)}));
            }

            scaledBitmap = Bitmap.createScaledBitmap(frame, destWidth, destHeight, true);
            return scaledBitmap;
        } finally {
            // createScaledBitmap returns the source itself when no scaling is needed.
            if (frame != null && frame != scaledBitmap) {
                frame.recycle();
            }
        }
    }

    @Override
    public final void close() {
        if(this.retriever != null) {
            try {
                this.retriever.release();
            } catch (IOException exception) {
                throw new RuntimeException(exception);
            }

            // Nulling the field makes a second close a no-op.
            this.retriever = null;
        }

    }
}
