package com.dravelin.featureUncrop;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Singleton;

@StabilityInferred
@Singleton
public final class UncropResultLayerInteractionUseCase {
}
