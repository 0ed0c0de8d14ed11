/*
 * Interface with a nested default singleton that adds no behavior.
 */
package com.dravelin.common.utils.android

interface MainThreadChecker {
  object DefaultMainThreadChecker: MainThreadChecker {
  }
}
