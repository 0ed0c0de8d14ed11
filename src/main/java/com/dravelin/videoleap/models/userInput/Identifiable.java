package com.dravelin.videoleap.models.userInput;

import org.jetbrains.annotations.NotNull;

/**
 * Every timeline input inherits this id contract and must never return null.
 */
public interface Identifiable {

    /** @return The identifier of this object. */
    @NotNull
    String getId();
}
