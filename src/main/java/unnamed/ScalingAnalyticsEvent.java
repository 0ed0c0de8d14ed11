/*
 * Plays two roles depending on the constructor: a video size analytics event for media3 or
 * ExoPlayer 2 listener sets, and an image scaling strategy bounded by a screen Size. The (payload,
 * width, height) constructor sets kind 0; the (width, height, Size) constructor sets kind 2, which
 * getScale needs because it casts payload to Size.
 */
package unnamed;

import android.util.Size;

import androidx.core.math.MathUtils;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.common.collect.ImmutableMap;
import com.dravelin.common.utils.media.ImageIO;
import com.dravelin.common.utils.media.models.ImageInfo;
import com.dravelin.pixaloop.util.ImageLoader;

public final class ScalingAnalyticsEvent implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, ImageIO.ScalingStrategy {
    public final int kind;
    public final int width;
    public final int height;
    public final Object payload;

    public ScalingAnalyticsEvent(Object payload, int width, int height) {
        this.kind = 0;
        this.payload = payload;
        this.width = width;
        this.height = height;
    }

    public ScalingAnalyticsEvent(int width, int height, Size size) {
        this.kind = 2;
        this.width = width;
        this.height = height;
        this.payload = size;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).W((AnalyticsListener.EventTime) this.payload, this.width, this.height);
                return;
            // Kind 2, and any other non-zero kind, casts the listener and the payload to the
            // ExoPlayer 2 types instead of the media3 ones.
            default:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).a((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.payload, this.width, this.height);
                return;
        }
    }

    @Override
    public final double getScale(ImageInfo imageInfo, ImageInfo targetSize) {
        int bitmapWidth = width;
        int bitmapheight = height;
        Size screenSize = (Size) this.payload;
        ImmutableMap map = ImageLoader.a;
        ImageIO.ScalingStrategy scalingStrategy = ImageIO.a(bitmapWidth, bitmapheight);
        double ratio = scalingStrategy.getScale(imageInfo, targetSize);
        // Caps the strategy's ratio by how the target fits the screen. With a 1080x1920 screen and
        // a 2160x1920 target, the widths give 0.5 and the heights 1.0, so 0.5 goes to MathUtils.a
        // and the smaller of that result and ratio is returned. The double cast keeps the division
        // fractional.
        return Math.min(ratio, MathUtils.a(Math.min((double) screenSize.getWidth() / targetSize.width, (double) screenSize.getHeight() / targetSize.height)));
    }
}
