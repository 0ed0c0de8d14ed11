package com.dravelin.common.nn

/** Builds on-device neural network models. */
interface NeuralNetworkModelBuilder {
    /** A model that runs a network. */
    interface NeuralNetworkModel

    /** A mask that a model's output gives. */
    interface Mask
}
