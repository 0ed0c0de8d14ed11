package okhttp3.logging

import java.io.EOFException

import okio.Buffer

/** Returns true if the first bytes of this buffer contain no control characters other than whitespace. */
fun Buffer.a(): Boolean {
  try {
    val prefix = Buffer()
    // At most 64 bytes are copied, fewer if the buffer is shorter. The source buffer is not
    // consumed.
    val byteCount = size.coerceAtMost(64)
    copyTo(prefix, 0, byteCount)
    // No more than 16 code points are checked before the text is accepted.
    for (i in 0 until 16) {
      if (prefix.z1()) {
        break
      }
      val codePoint = prefix.G0()
      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
        return false
      }
    }
    return true
  } catch (_: EOFException) {
    return false // Truncated UTF-8 sequence.
  }
}
