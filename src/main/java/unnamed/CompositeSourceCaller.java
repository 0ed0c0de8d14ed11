/*
 * Adapts a source caller callback to a CompositeMediaSource: each call to m forwards the reporting
 * source and its timeline to the composite's E, adding the key captured at construction.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public final class CompositeSourceCaller implements MediaSource.MediaSourceCaller {
   public final CompositeMediaSource compositeSource;
   public final Object key;


   public CompositeSourceCaller(CompositeMediaSource compositeSource, Object key) {
      this.compositeSource = compositeSource;
      this.key = key;
   }

   @Override
   public final void m(MediaSource source, Timeline timeline) {
	   this.compositeSource.E(this.key, source, timeline);
   }
}
