/*
 * Adapts a java.util.function.Consumer to several unrelated receivers, with kind, fixed at
 * construction, choosing the branch and the casts applied to target and value; a mismatched
 * pairing throws ClassCastException only when accept runs.
 */
package unnamed

import android.location.Location
import android.view.View
import com.dravelin.common.render.ltview.RenderView
import com.dravelin.common.video_engine.resources.AudioResourcesManager
import com.dravelin.common.video_engine.types.VEProblem
import com.dravelin.pixaloop.R
import com.dravelin.pixaloop.export.ExportFragment
import java.nio.ByteBuffer
import java.util.function.Consumer

internal class CallbackConsumer(private val target: Any, private val kind: Int)
    : Consumer<Any?> {

  override fun accept(value: Any?) {
    when (kind) {
      0 -> (target as androidx.core.util.Consumer<Location>).accept(value as Location)
      1 -> bo.app.o.b(target as bo.app.o, value as Location)
      // Writes the floats starting at the buffer's current position; a buffer with too little room
      // left throws BufferOverflowException.
      2 -> (value as ByteBuffer).asFloatBuffer().put(
          target as FloatArray)
      3 -> {
        // A CodecUnavailable problem is rewrapped as BrokenLayers naming just its reader id; other
        // problems pass through as they are.
        val problem = value as VEProblem
        (target as AudioResourcesManager).problemConsumer.accept(
            if (problem is VEProblem.Internal.CodecUnavailable)
              VEProblem.BrokenLayers(listOf(problem.readerId))
            else problem)
      }
      else -> {
        // Skipped once the fragment has no view or is detached, since both lookups below go
        // through the view.
        if ((target as ExportFragment).view != null && !target.isDetached) {
          target.view!!.findViewById<RenderView>(R.id.editor_scene_preview_view)
              .apply { setVisibility(View.VISIBLE) }
          target.view!!.findViewById<View>(R.id.editor_scene_preview_background_view)
              .animate()
              .alpha(0F)
              .setDuration(target.resources.getInteger(
                  R.integer.export_preview_remove_preview_animation_duration).toLong())
        }
      }
    }
  }
}
