/*
 * Carries one load-error notification to the listeners of a ListenerSet, and fits both the
 * androidx media3 and the ExoPlayer ListenerSet event types. invoke casts each listener to the
 * media3 AnalyticsListener and calls its R with the stored event time, load data and IOException.
 * extra and wasCanceled are stored but not passed on.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public final class LoadErrorEvent implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
   public final Object eventTime;
   public final Object extra;
   public final Object mediaLoadData;
   public final IOException ioException;
   public final boolean wasCanceled;


   public LoadErrorEvent(Object eventTime, Object extra, Object mediaLoadData, IOException ioException, boolean wasCanceled) {
      this.eventTime = eventTime;
      this.extra = extra;
      this.mediaLoadData = mediaLoadData;
      this.ioException = ioException;
      this.wasCanceled = wasCanceled;
   }

   /**
    * The listener, eventTime and mediaLoadData must have the cast types, or ClassCastException is
    * thrown.
    */
   @Override
   public final void invoke(Object listener) {
	      ((AnalyticsListener)listener).R((AnalyticsListener.EventTime)this.eventTime, (MediaLoadData)this.mediaLoadData, this.ioException);
	   }
}
