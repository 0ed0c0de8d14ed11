package com.dravelin.common.render.utils

import com.google.common.collect.Lists
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField

/**
 * Holds the supported GLStructs used in the rendering framework.
 */
object GLStructsRepository {

    @JvmField
    val passThroughStruct = GpuStruct("PASS_THROUGH", Lists.newArrayList(
        GpuStructField("position", 2, false),
        GpuStructField("texcoord", 2, false)
    ))
}
