package com.dravelin.libSkyReplacement.nn;

import dagger.hilt.InstallIn;

/**
 * Hilt module for the NeuralNetFactory.
 */
@dagger.Module
@InstallIn(SkyReplacer.class)
public final class NeuralNetworkModule {}
