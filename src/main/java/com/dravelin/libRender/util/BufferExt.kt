/*
 * Reports a buffer as empty exactly when its size is zero.
 */
package com.dravelin.libRender.util

import com.dravelin.common.render.gpu.Buffer

fun Buffer.isEmpty(): Boolean = size == 0
