/*
 * Delivers a load error to a media-source listener when run. The fields are typed Object so that
 * one class can carry either library's dispatcher, listener, info and data. run casts them
 * according to the variant, so mixing types from the two libraries throws ClassCastException. Both
 * branches read the window index and media period id from the dispatcher at run time. They pass
 * these, together with the info, data, error and wasCanceled flag, to onLoadError.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

/** Reports a load error to a listener, for media3 (variant 0) or ExoPlayer 2 (any other variant). */
public final class MediaLoadEventRunnable implements Runnable {
    public final int variant;
    /**
     * Holds an EventDispatcher from whichever library the variant names; only its windowIndex and
     * mediaPeriodId are read.
     */
    public final Object dispatcher;
    public final Object listener;
    public final Object loadEventInfo;
    public final Object mediaLoadData;
    public final IOException error;
    /**
     * Passed through unchanged as the last argument of onLoadError.
     */
    public final boolean wasCanceled;

    public MediaLoadEventRunnable(Object dispatcher, Object listener, Object loadEventInfo, Object mediaLoadData, IOException error, boolean wasCanceled, int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.dispatcher;
                MediaSourceEventListener eventListener = (MediaSourceEventListener) this.listener;
                LoadEventInfo info = (LoadEventInfo) this.loadEventInfo;
                MediaLoadData data = (MediaLoadData) this.mediaLoadData;
                eventListener.onLoadError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, info, data, this.error, this.wasCanceled);
                return;
            }
            default: {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher eventDispatcher = (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.dispatcher;
                com.google.android.exoplayer2.source.MediaSourceEventListener eventListener = (com.google.android.exoplayer2.source.MediaSourceEventListener) this.listener;
                com.google.android.exoplayer2.source.LoadEventInfo info = (com.google.android.exoplayer2.source.LoadEventInfo) this.loadEventInfo;
                com.google.android.exoplayer2.source.MediaLoadData data = (com.google.android.exoplayer2.source.MediaLoadData) this.mediaLoadData;
                eventListener.onLoadError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, info, data, this.error, this.wasCanceled);
                return;
            }
        }
    }
}
