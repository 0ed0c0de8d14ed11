/*
 * Holds one mutable state flow of the intro preview UI model, starting at the None state; with a
 * no-argument injectable constructor and no methods, callers read and write the flow directly.
 */
package com.dravelin.featureYouniverse.ui.preview;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureYouniverse.ui.preview.data.IntroPreviewUiModel;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class YouniverseIntroPreviewUseCase {
  @Inject
  public YouniverseIntroPreviewUseCase() {
  }

  @NotNull
  public final MutableStateFlow<IntroPreviewUiModel> state = StateFlowKt.MutableStateFlow(IntroPreviewUiModel.None.INSTANCE);
}
