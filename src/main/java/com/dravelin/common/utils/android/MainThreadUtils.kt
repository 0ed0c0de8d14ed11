/*
 * Asserts that callers run on the main looper's thread.
 */
package com.dravelin.common.utils.android

import android.os.Looper
import kotlin.jvm.JvmStatic

object MainThreadUtils {
  @JvmStatic
  var checker: MainThreadChecker.DefaultMainThreadChecker =
      MainThreadChecker.DefaultMainThreadChecker

  @JvmStatic
  fun assertMainThread() {
    // check throws IllegalStateException when this is called from any other thread.
    check(Looper.getMainLooper().isCurrentThread)
  }
}
