/*
 * Exposes a two-argument Kotlin function as a Java BiFunction whose non-null results must be
 * Lists.
 */
package unnamed

import java.util.function.BiFunction
import kotlin.jvm.functions.Function2

class BiFunctionAdapter(private val function: Function2<Any?, Any?, Any?>) : BiFunction<Any?, Any?, Any?> {

    override fun apply(obj: Any?, appInfo: Any?): Any? {
        return function.invoke(obj, appInfo) as List<*>?
    }
}
