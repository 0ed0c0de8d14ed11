/*
 * Zero-argument function object built on Kotlin's arity-0 Lambda base class.
 */
package com.dravelin.common.utils

import kotlin.jvm.internal.Lambda

internal class ShowKeyboardLambda protected constructor() : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    throw NullPointerException()
  }
}
