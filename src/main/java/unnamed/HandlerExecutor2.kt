/*
 * Executor that posts each runnable to a handler: kinds 0 and 1 post to the Handler given, and any
 * other kind to a VideoCompositor's videoHandler.
 */
package unnamed

import android.os.Handler
import com.dravelin.common.video_engine.video.VideoCompositor
import java.util.concurrent.Executor

class HandlerExecutor2(val handler: Any, val kind: Int) : Executor {
    override fun execute(runnable: Runnable) { when(kind) { 0 -> (handler as Handler).post(runnable); 1 -> (handler as Handler).post(runnable); else -> { handler as VideoCompositor; handler.videoHandler.post(runnable); } } }
}
