/*
 * Exposes an optional StateFlow of BottomDialog values, where a null return means there is no
 * dialog stream.
 */
package com.dravelin.photoleap.featureToolbar.action;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.Nullable;

public interface BottomDialogTrait {
    @Nullable
    StateFlow<BottomDialog> getBottomDialog();
}
