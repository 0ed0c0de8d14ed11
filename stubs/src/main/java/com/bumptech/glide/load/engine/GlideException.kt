// Stand-in for Glide's GlideException (see Glide.kt): a failed load, with the failures that caused it.
package com.bumptech.glide.load.engine

class GlideException(cause: Throwable) : Exception(cause.message, cause) {
    val causes: List<Throwable> = listOf(cause)
}
