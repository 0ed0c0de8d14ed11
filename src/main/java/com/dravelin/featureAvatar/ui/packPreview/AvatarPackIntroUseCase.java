/*
 * Holds preview state as a MutableStateFlow of IntroPreviewUiModel; it starts at None, and holders
 * read and write it through the public field.
 */
package com.dravelin.featureAvatar.ui.packPreview;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureAvatar.ui.packPreview.data.IntroPreviewUiModel;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AvatarPackIntroUseCase {
  @NotNull
  public final MutableStateFlow<IntroPreviewUiModel> previewState;
  
  @Inject
  public AvatarPackIntroUseCase() {
    super();
    // Created per instance, so two separately built use cases never share one flow.
    this.previewState = StateFlowKt.MutableStateFlow(IntroPreviewUiModel.None.INSTANCE);
  }
}
