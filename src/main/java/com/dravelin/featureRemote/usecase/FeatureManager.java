/*
 * Contract for looking up one remote feature by its name through a Kotlin suspend call.
 */
package com.dravelin.featureRemote.usecase;

import com.dravelin.featureRemote.data.RemoteFeature;
import com.dravelin.featureRemote.data.RemoteFeatureName;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface FeatureManager {

    /**
     * Suspend-style signature: returns the feature directly or the coroutine-suspended marker,
     * then resumes completion later.
     */
    @NotNull
    public abstract Object getFeature(@NotNull
    RemoteFeatureName featureName, @NotNull
    Continuation<? super RemoteFeature> completion);
}
