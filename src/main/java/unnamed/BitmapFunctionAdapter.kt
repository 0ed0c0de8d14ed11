package unnamed

import android.graphics.Bitmap
import com.dravelin.featureSkyReplacement.SkyFeatureViewModel
import java.util.function.Function

/**
 * Function adapter for one-argument lambdas returning a Bitmap or a SkyFeatureViewModel
 */
class BitmapFunctionAdapter(val function: Function1<Any?, Any?>, val id: Int): Function<Any?, Any?> {
  @Suppress("unused", "unchecked_cast")
  override fun apply(t: Any?): Any? {
    when(id) {
      // Id 0 needs a Bitmap and any other id a SkyFeatureViewModel. null passes, and any other
      // result throws ClassCastException.
      0 -> return function.invoke(t) as Bitmap?
      else -> return function.invoke(t) as SkyFeatureViewModel?
    }
  }
}
