/*
 * One class serves four subscriptions, chosen by kind. Except for errors, each one copies the view
 * model's current UI model through its builder, changes one field and sets it back.
 */
package com.dravelin.pixaloop.audio.trim;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.ui.ui_actions.ToastShower;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The view model's main-thread consumers: 0 the player's position (ms), 1 its playing state,
 * 2 the bars read so far, 3 a bar reading error.
 */
final class ViewModelConsumer implements Consumer<Object> {
  private final AudioTrimViewModel viewModel;
  private final int kind;

  ViewModelConsumer(AudioTrimViewModel viewModel, int kind) {
    this.viewModel = viewModel;
    this.kind = kind;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void accept(Object value) {
    // An error is logged and shown as a general-error toast, and this path needs no UI model.
    if (kind == 3) {
      Timber.tag("AudioTrimViewModel").e((Throwable) value, "Failed to read audio bars.");
      viewModel.actions.setValue(ToastShower.generalError());
      return;
    }
    AudioTrimUIModel model = viewModel.getUiModel();
    // Updates that arrive before a UI model exists are dropped.
    if (model == null) {
      return;
    }
    switch (kind) {
      case 0:
        viewModel.setUiModel(model.toBuilder().setStartTime((Long) value).build());
        return;
      case 1:
        viewModel.setUiModel(model.toBuilder().setTrimmed((Boolean) value).build());
        return;
      default:
        viewModel.bars = (ImmutableList<AudioBar>) value;
        // Integer division of the chosen duration's seconds by 6 gives the bars per group. For
        // example, 30 seconds gives 5, and anything under 6 seconds gives 0.
        int barsPerGroup = (int) (model.getDuration().seconds / 6L);
        viewModel.setUiModel(
            model.toBuilder().setBars(AudioTrimUtils.resampleBars(viewModel.bars, barsPerGroup)).build());
    }
  }
}
