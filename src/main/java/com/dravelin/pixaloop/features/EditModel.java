package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Edit state: the {@link Project}, the {@link NavigationState} and the draft and preview ids.
 */
@AutoValue
public abstract class EditModel {
  public abstract Project getProject();

  public abstract NavigationState getNavigationState();

  /**
   * Always read from the project's current step, so it changes with withStep.
   */
  public final SessionState getSessionState() {
    return getProject().getCurrentStep().getSessionState();
  }

  public abstract Builder toBuilder();

  @Nullable
  public abstract String getDraftId();

  @Nullable
  public abstract String getPreviewId();

  /**
   * Returns a builder, not a model; the caller must build it.
   */
  public final Builder withoutPreview() {
    return toBuilder().setPreviewId(null);
  }

  /**
   * Sets the step and drops the preview. A step with a caption (one that enters the history) sets
   * both the current and the last step index to the old index plus one. For example, index 2 with end 5 becomes index 3 with end
   * 3. Later entries then fall outside the range.
   */
  public final Builder withStep(SessionStep editStep) {
    var newModel = withoutPreview();
    var project = getProject();
    var projectBuilder = newModel.projectBuilder().setCurrentStep(editStep);

    // A captioned step advances the project's step index.
    if (editStep.getSessionStepCaption() != null) {
      int newEndIndex = project.getCurrentStepIndex() + 1;
      projectBuilder.setCurrentStepIndex(newEndIndex).setLastStepIndex(newEndIndex);
    }

    return newModel;
  }

  public static Builder newBuilder() {
    return new AutoValue_EditModel.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Project.Builder projectBuilder();

    public abstract Builder setProject(Project project);

    public abstract Builder setDraftId(@Nullable String draftId);

    public abstract Builder setNavigationState(NavigationState navigationState);

    public abstract Builder setPreviewId(String previewId);

    public abstract EditModel buildUnchecked();

    public final EditModel build() {
      return buildUnchecked();
    }
  }
}
