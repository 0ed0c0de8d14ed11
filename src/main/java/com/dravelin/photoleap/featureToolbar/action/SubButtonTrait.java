/*
 * Describes a sub-button by its title and icon resource ids, an optional click action, and a label
 * that defaults to an empty string.
 */
package com.dravelin.photoleap.featureToolbar.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubButtonTrait {
    @NotNull
    default String getLabel() {
        return "";
    }

    @Nullable
    Function0<Unit> getOnClick();

    int getTitleRes();

    int getIconRes();
}
