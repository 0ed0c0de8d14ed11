package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Implements both ListenerSet event interfaces. invoke only calls e on the target and leaves listener
 * and timestamp unused.
 */
public final class ListenerEvent implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
   public final Object listener;
   public final long timestamp;

   public ListenerEvent(Object listener, long timestamp) {
      this.listener = listener;
      this.timestamp = timestamp;
   }

   @Override
   public final void invoke(Object target) {
      ((AnalyticsListener)target).e();
   }
}
