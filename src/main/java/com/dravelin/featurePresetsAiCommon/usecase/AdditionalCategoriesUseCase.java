/*
 * Stores an injected UnseenPresetItemsUseCase in a public final field. The constructor only
 * assigns that field, and the class declares no other state or methods.
 */
package com.dravelin.featurePresetsAiCommon.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AdditionalCategoriesUseCase {
    @NotNull
    public final UnseenPresetItemsUseCase unseenPresetItemsUseCase;

    @Inject
    public AdditionalCategoriesUseCase(@NotNull UnseenPresetItemsUseCase unseenPresetItemsUseCase) {
        this.unseenPresetItemsUseCase = unseenPresetItemsUseCase;
    }
}
