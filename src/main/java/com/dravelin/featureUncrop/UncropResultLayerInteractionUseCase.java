/*
 * Empty class marked with javax.inject @Singleton, so an injector scopes it to one instance.
 */
package com.dravelin.featureUncrop;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Singleton;

@StabilityInferred(parameters = 0)
@Singleton
public final class UncropResultLayerInteractionUseCase {
}
