/*
 * Stores the shared callable's result in variable.a and then counts down variable.b, even when the
 * call throws, and returns null.
 */
package unnamed

import com.facebook.internal.LockOnGetVariable
import java.util.concurrent.Callable

class LockOnCallable(val variable: LockOnGetVariable) : Callable<Any?> {
  val callable: Callable<*> = SharedCallables.CACHE_DIR_PROVIDER
  @Throws(Exception::class)
  override fun call(): Any? {
    try {
      variable.a = callable.call()
    } finally {
      variable.b?.countDown()
    }
    return null
  }
}
