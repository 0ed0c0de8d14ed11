/*
 * Empty Dagger module that Hilt installs into ViewModelComponent, so any bindings it declares are
 * visible only to ViewModel-level injection.
 */
package com.dravelin.featurePrint.zazzle.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * The parameters = 0 metadata tells the Compose compiler that the class's stability does not
 * depend on any type parameter.
 */
@Module
@StabilityInferred(
    parameters = 0
)
@InstallIn(ViewModelComponent.class)
public final class ZazzleNetworkModule
{
}
