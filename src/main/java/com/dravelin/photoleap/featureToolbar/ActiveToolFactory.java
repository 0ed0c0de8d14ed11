/*
 * Generic contract that turns a params object of type P, bounded by ActiveToolbarParams, into an
 * ActiveToolToolbar, or null when it builds none.
 */
package com.dravelin.photoleap.featureToolbar;

import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActiveToolFactory<P extends ActiveToolbarParams> {
    @Nullable
    ActiveToolToolbar create(@NotNull P params);
}
