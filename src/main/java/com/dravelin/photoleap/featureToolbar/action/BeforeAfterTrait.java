/*
 * Describes a before/after comparison through a non-null state flow and an optional callback that
 * takes a Boolean comparison flag.
 */
package com.dravelin.photoleap.featureToolbar.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BeforeAfterTrait {
    @Nullable
    Function1<Boolean, Unit> getOnComparisonChanged();

    @NotNull
    Flow<BeforeAfterState> getStateFlow();

    /**
     * Returns true by default, and an implementer overrides this to turn the comparison off.
     */
    default boolean isBeforeAfterEnabled() {
        return true;
    }
}
