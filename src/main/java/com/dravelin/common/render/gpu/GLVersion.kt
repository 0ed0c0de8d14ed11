/*
 * Holds an OpenGL major and minor version; the empty companion can host extensions.
 */
package com.dravelin.common.render.gpu

data class GLVersion(
    val major: Int,
    val minor: Int,
) {

    companion object
}
