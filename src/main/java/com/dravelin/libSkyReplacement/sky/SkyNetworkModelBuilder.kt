package com.dravelin.libSkyReplacement.sky

import com.dravelin.common.nn.NeuralNetworkModelBuilder
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libSkyReplacement.nn.NeuralNetFactory
import javax.inject.Inject

/**
 * Creates neural network instances for on-device sky segmentation.
 */
class SkyNetworkModelBuilder @Inject constructor(
    private val openCv: OpenCv,
    private val neuralNetFactory: NeuralNetFactory
) : NeuralNetworkModelBuilder {

}
