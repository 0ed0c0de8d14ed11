package com.dravelin.libSkyReplacement.nn;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt module for the NeuralNetFactory.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public final class NeuralNetworkModule {}
