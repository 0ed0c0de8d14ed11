/*
 * Holds one shared composable lambda, created once in the companion object. @JvmField exposes it
 * as a static field, so callers reuse this instance instead of creating a new lambda.
 */
package com.dravelin.featureEditor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal class ComposableSingletonsEditorFragmentKt {
  companion object {
    // Empty composable content; only skips its group when nothing changed.
    @JvmField
    val `lambda-1`: ComposableLambda = composableLambdaInstance(1590634877, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    }
  }
}
