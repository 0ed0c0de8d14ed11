/*
 * Declares a single callback that receives the clicked toolbar item, which must be non-null.
 */
package com.dravelin.photoleap.featureToolbar.action;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItem;

import org.jetbrains.annotations.NotNull;

public interface ToolItemActionTrait {
    void onItemClick(@NotNull ToolbarItem item);
}
