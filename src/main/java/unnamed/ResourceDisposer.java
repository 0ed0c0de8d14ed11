/*
 * One Consumer class exposed as seven shared instances. Each is bound to a mode that decides what
 * accept does with its argument: dispose a media track, add a codec's name to CodecProvider's
 * shared activeCodecNames, clear a gesture listener, call v on an OpenCV Mat, or close an overlay
 * render state.
 */
package unnamed;

import android.media.MediaCodec;

import com.dravelin.common.video_engine.utils.CodecProvider;
import com.dravelin.common.video_engine.utils.MediaTrack;
import com.dravelin.pixaloop.edit.EditGestureListener;
import com.dravelin.pixaloop.render.OverlayRenderState;

import java.util.function.Consumer;

import org.opencv.core.Mat;

public final class ResourceDisposer implements Consumer {

    public static final ResourceDisposer MEDIA_TRACK_DISPOSER = new ResourceDisposer(0);

    /**
     * Modes 1, 2 and 3 run identical code, so these three collectors behave the same.
     */
    public static final ResourceDisposer CODEC_NAME_COLLECTOR = new ResourceDisposer(1);

    public static final ResourceDisposer SECOND_CODEC_NAME_COLLECTOR = new ResourceDisposer(2);

    public static final ResourceDisposer THIRD_CODEC_NAME_COLLECTOR = new ResourceDisposer(3);

    public static final ResourceDisposer GESTURE_LISTENER_CLEARER = new ResourceDisposer(4);

    public static final ResourceDisposer MAT_CONSUMER = new ResourceDisposer(5);
    public static final ResourceDisposer OVERLAY_STATE_CLOSER = new ResourceDisposer(6);
    public final int mode;

    /**
     * The constructor is public, so more instances can be built; any mode above 5 acts as the
     * overlay closer.
     */
    public ResourceDisposer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts the argument to the type its mode expects, so another type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ((MediaTrack) obj).dispose();
                return;
            case 1:
                // Nothing here checks whether the name is already present; how repeats are stored
                // depends on the activeCodecNames collection.
                CodecProvider.activeCodecNames.add(((MediaCodec) obj).getName());
                return;
            case 2:
                CodecProvider.activeCodecNames.add(((MediaCodec) obj).getName());
                return;
            case 3:
                CodecProvider.activeCodecNames.add(((MediaCodec) obj).getName());
                return;
            case 4:
                ((EditGestureListener) obj).clear();
                return;
            case 5:
                ((Mat) obj).v();
                return;
            default:
                ((OverlayRenderState) obj).close();
                return;
        }
    }
}
