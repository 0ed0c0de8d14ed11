/*
 * Exposes two Boolean expansion flows and a no-argument toggle function. Callers first fetch the
 * function from onToggleExpand and then invoke it.
 */
package com.dravelin.photoleap.featureToolbar.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ExpandTrait {
    @NotNull
    Flow<Boolean> getExpandedState();

    @NotNull
    Function0<Unit> onToggleExpand();

    @NotNull
    Flow<Boolean> isExpanded();
}
