/*
 * Exposes a non-null flow of UndoRedoEnabled values, and this is the trait type that
 * ToolbarFactory.getUndoRedoTrait may return.
 */
package com.dravelin.photoleap.featureToolbar.action;

import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface UndoRedoTrait {
    @NotNull
    Flow<UndoRedoEnabled> getUndoRedoEnabled();
}
