/*
 * Turns slider movement into edit model updates. Each value change asks the selected feature
 * item's slider updater for a SessionState and pushes a new step into the view model's
 * editModelSubject. The end of a drag records a captioned step and sends an analytics event. Both
 * paths read the latest EditModel from the subject and return without effect when it is null, when
 * nothing is selected, or when the selected item has no slider.
 */
package com.dravelin.pixaloop.edit;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.ui.slider.Slider;

class EditFragment$2 implements Slider.OnChangeListener {
  /**
   * Holds the progress of the first value change after a drag starts; isDragging is cleared once
   * this value is stored.
   */
  public float lastProgress;

  public float currentProgress;
  public boolean isDragging;

  public final EditFragment fragment;

  public EditFragment$2(EditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChangeFinished() {
    EditViewModel viewModel = fragment.viewModel;
    EditModel editModel = viewModel.editModelSubject.getValue();
    if (editModel == null) {
      return;
    }

    FeatureItem selectedFeatureItem = editModel.getNavigationState().getSelectedItem();
    if (selectedFeatureItem == null || selectedFeatureItem.getFeatureItemSlider() == null) {
      return;
    }

    // The step recorded at the end reuses the session state of the project's current step and only
    // adds the caption to it.
    SessionState previousStepState =
        editModel.getProject().getCurrentStep().getSessionState();
    SessionStepCaption caption =
        selectedFeatureItem.getFeatureItemSlider().getValueUpdater().getCaption(editModel);
    // Without a caption, neither the analytics event nor the new step is produced.
    if (caption == null) {
      return;
    }

    AnalyticsEventManager analyticsEventManager = viewModel.analyticsEventManager;
    selectedFeatureItem.getId();
    analyticsEventManager.sendSliderChangedEvent();

    SessionStep.Builder builder = SessionStep.builder();
    builder.setSessionState(previousStepState);
    builder.setSessionStepCaption(caption);
    SessionStep sessionStep = builder.build();
    EditModel updatedEditModel = editModel.withStep(sessionStep).build();
    viewModel.editModelSubject.onNext(updatedEditModel);
  }

  @Override
  public void onChangeStarted() {
    isDragging = true;
  }

  @Override
  public void onValueChanged(float progress) {
    // Only the first change after onChangeStarted is stored in lastProgress.
    if (isDragging) {
      lastProgress = progress;
      isDragging = false;
    }

    currentProgress = progress;
    EditViewModel viewModel = fragment.viewModel;

    EditModel editModel = viewModel.editModelSubject.getValue();
    if (editModel == null) {
      return;
    }

    FeatureItem selectedFeatureItem = editModel.getNavigationState().getSelectedItem();
    if (selectedFeatureItem == null || selectedFeatureItem.getFeatureItemSlider() == null) {
      return;
    }

    SessionState stepUpdate =
        selectedFeatureItem.getFeatureItemSlider().getValueUpdater().applyValue(progress, editModel);
    // When applyValue returns null the update ends here, and editModelSubject receives no new
    // value.
    if (stepUpdate == null) {
      return;
    }

    SessionStep.Builder builder = SessionStep.builder();
    builder.setSessionState(stepUpdate);
    SessionStep sessionStep = builder.build();
    // Each change builds a step that holds only the session state and no caption, so captions come
    // only from onChangeFinished.
    EditModel updatedEditModel = editModel.withStep(sessionStep).build();
    viewModel.editModelSubject.onNext(updatedEditModel);
  }
}
