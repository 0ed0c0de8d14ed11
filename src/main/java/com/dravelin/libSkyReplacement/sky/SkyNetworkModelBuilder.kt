package com.dravelin.libSkyReplacement.sky

import com.dravelin.common.nn.NeuralNetworkModelBuilder
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libSkyReplacement.nn.NeuralNetFactory
import javax.inject.Inject

/**
 * Creates neural network instances for on-device sky segmentation.
 */
class SkyNetworkModelBuilder @Inject constructor(
    val openCv: OpenCv,
    val neuralNetFactory: NeuralNetFactory
) : NeuralNetworkModelBuilder {

}
