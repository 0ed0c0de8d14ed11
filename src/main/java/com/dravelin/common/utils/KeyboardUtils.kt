/*
 * Internal class with no members beyond an empty companion object.
 */
package com.dravelin.common.utils

internal class KeyboardUtils {

  companion object
}
