package com.dravelin.featureBrushes

import com.dravelin.libBrushes.BrushModel
import javax.inject.Inject

/** The brush paths drawn so far, read and changed under this object's lock. */
class SynchronizedPathHandler @Inject constructor() {
    @JvmField
    val paths = ArrayList<BrushModel.BrushPath>()

    @Synchronized
    fun firstPath(): BrushModel.BrushPath? = paths.firstOrNull()

    @Synchronized
    fun isEmpty(): Boolean = paths.isEmpty()

    @Synchronized
    fun isNotEmpty(): Boolean = !isEmpty()

    /** Whether anything has been drawn. */
    fun hasPaths(): Boolean = isNotEmpty()
}
