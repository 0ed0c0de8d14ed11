/*
 * Packs one load event for a MediaSourceEventListener into a Runnable. It holds the dispatcher,
 * the listener, the load info and the media data. run calls one of three listener methods, chosen
 * by kind. Every branch passes the dispatcher's fields a and b first, then the load info and media
 * data as stored.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaSourceEventRunnable implements Runnable {
    /**
     * Kind 0 calls X and kind 1 calls J. Any other value, including values above 2, falls to the
     * default branch and calls d0.
     */
    public final int kind;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    /**
     * kind comes last in the argument list. The other fields are stored as given and are not
     * checked for null here.
     */
    public MediaSourceEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }

    public final void run() {
        // Only kind picks the branch. All three branches share the same argument shape, so another
        // event type would be one more case of that shape.
        switch (this.kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                MediaSourceEventListener mediaSourceEventListener = this.listener;
                LoadEventInfo loadEventInfo = this.loadInfo;
                MediaLoadData mediaLoadData = this.mediaData;
                mediaSourceEventListener.X(eventDispatcher.a, eventDispatcher.b, loadEventInfo, mediaLoadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                MediaSourceEventListener mediaSourceEventListener2 = this.listener;
                LoadEventInfo loadEventInfo2 = this.loadInfo;
                MediaLoadData mediaLoadData2 = this.mediaData;
                mediaSourceEventListener2.J(eventDispatcher2.a, eventDispatcher2.b, loadEventInfo2, mediaLoadData2);
                return;
            default:
                MediaSourceEventListener.EventDispatcher eventDispatcher3 = this.dispatcher;
                MediaSourceEventListener mediaSourceEventListener3 = this.listener;
                LoadEventInfo loadEventInfo3 = this.loadInfo;
                MediaLoadData mediaLoadData3 = this.mediaData;
                mediaSourceEventListener3.d0(eventDispatcher3.a, eventDispatcher3.b, loadEventInfo3, mediaLoadData3);
                return;
        }
    }
}
