/*
 * Empty Dagger module that Hilt installs into SingletonComponent, so its bindings are visible
 * application-wide.
 */
package com.dravelin.featureRemote.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@StabilityInferred(
    parameters = 0
)
@InstallIn(SingletonComponent.class)
public final class RemoteFeatureModule
{
}
