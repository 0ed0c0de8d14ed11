/*
 * Adds to EditModeTrait a non-null flow of ActionBar values, a nullable flow that toggles the
 * accept control's visibility, and reject. A null from getAcceptVisible means the trait supplies
 * no such stream.
 */
package com.dravelin.photoleap.featureToolbar.action;

import com.dravelin.libUiComponents.data.ActionBar;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AcceptRejectTrait extends EditModeTrait {
    @NotNull
    Flow<ActionBar> getActionBar();

    /**
     * Leaves the tool without applying its pending changes.
     */
    void reject();

    @Nullable
    Flow<Boolean> getAcceptVisible();
}
