/*
 * Abstract base with no members, so only subclasses can be instantiated.
 */
package com.dravelin.featureRemote.data;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
    parameters = 0
)
public abstract class ToolbarFeatures {
}
