package unnamed

import java.util.concurrent.CompletionStage
import java.util.function.Function

/**
 * Function adapter for one-argument lambdas returning a Pair or a CompletionStage
 */
class Function1Mapper(val function: Function1<Any?, Any?>, val id: Int): Function<Any?, Any?> {
  @Suppress("Unchecked_cast", "unused")
  override fun apply(p: Any?): Any? {
    when(id) {
      // Ids 0 and 1 both need a Pair or null. Every other id needs a CompletionStage or null,
      // otherwise the cast throws.
      0 -> return function.invoke(p) as Pair<*, *>?

      1 -> return function.invoke(p) as Pair<*, *>?

      else -> return function.invoke(p) as CompletionStage<*>?
    }

  }
}
