/*
 * Wraps a two-argument Kotlin lambda as a BiFunction, casting each result to a nullable List.
 */
package unnamed

import java.util.function.BiFunction

/** BiFunction adapter for 2 argument lambdas */
class Function2BiFunction(val function: Function2<Any?, Any?, Any?>) : BiFunction<Any?, Any?, Any?> {

  @Suppress("Unchecked_cast", "unused")
  override fun apply(a1: Any?, a2: Any?): Any? {
    return function(a1, a2) as List<*>?
  }
}
