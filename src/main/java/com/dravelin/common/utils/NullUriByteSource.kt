/*
 * Guava ByteSource with no URI behind it: openStream never returns a stream, and toString reports
 * a null uri.
 */
package com.dravelin.common.utils

import com.google.common.base.MoreObjects
import com.google.common.io.ByteSource
import java.io.IOException
import java.io.InputStream

private class NullUriByteSource : ByteSource() {
  override fun openStream(): InputStream {
    try {
      throw NullPointerException()
    } catch (e: IOException) {
      throw RuntimeException("Error while opening file descriptor from: null", e)
    }
  }

  /**
   * Prints as ByteSource{uri=null}, the same form as the sources FileUtil.fromUri builds.
   */
  override fun toString(): String {
    return MoreObjects.toStringHelper(
        "ByteSource")
        .add("uri", null)
        .toString()
  }
}
