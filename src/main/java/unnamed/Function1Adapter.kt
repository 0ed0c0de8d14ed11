/*
 * Wraps a one-argument Kotlin function as a Java Function and casts each result to the type chosen
 * by kind. This lets callers use an untyped lambda where a typed mapper is expected, with the kind
 * fixed when the adapter is built.
 */
package unnamed

import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.utils.media.models.ImageMetadata
import com.dravelin.common.utils.media.models.VideoMetadata
import com.dravelin.common.video_engine.resources.VideoResourcesManager
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureFeatureViewModel
import com.dravelin.libRender.texture.TextureWrapper
import java.util.function.Function
import kotlin.jvm.functions.Function1
import org.opencv.core.Mat

class Function1Adapter(private val mapper: Function1<Any?, Any?>, private val kind: Int) : Function<Any?, Any?> {

    override fun apply(obj: Any?): Any? {
        // Kinds 0 to 9 each name a type, and every other value, including negatives, falls to
        // ImageMetadata. All casts are nullable, so a null result passes through, while a result
        // of the wrong type throws ClassCastException.
        return when (kind) {
            0 -> {
                mapper.invoke(obj) as Boolean?
            }

            1 -> {
                mapper.invoke(obj) as VideoResourcesManager.FrameAndTime?
            }

            2 -> {
                // List casts check only the container type, because element types are erased and
                // never verified.
                mapper.invoke(obj) as List<*>?
            }

            3 -> {
                mapper.invoke(obj) as List<*>?
            }

            4 -> {
                var function = mapper
                (function.invoke(obj) as DoubleExposureFeatureViewModel?)
            }

            5 -> {
                mapper.invoke(obj) as TextureWrapper?
            }

            6 -> {
                mapper.invoke(obj) as Mat?
            }

            7 -> {
                mapper.invoke(obj) as Texture?
            }

            8 -> {
                mapper.invoke(obj) as Texture?
            }

            9 -> {
                mapper.invoke(obj) as VideoMetadata?
            }

            else -> {
                mapper.invoke(obj) as ImageMetadata?
            }
        }
    }
}
