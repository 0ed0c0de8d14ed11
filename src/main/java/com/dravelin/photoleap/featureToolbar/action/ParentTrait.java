package com.dravelin.photoleap.featureToolbar.action;

import org.jetbrains.annotations.Nullable;

/**
 * Generic interface that exposes one nullable value of type T through getParentValue.
 */
public interface ParentTrait<T> {
    @Nullable
    T getParentValue();
}
