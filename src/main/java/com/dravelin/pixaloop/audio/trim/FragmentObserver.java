package com.dravelin.pixaloop.audio.trim;

import androidx.lifecycle.Observer;

import com.dravelin.pixaloop.imports.view.AssetItem;
import com.dravelin.pixaloop.ui.ui_actions.UIActionable;

/** The trim screen's observers: 0 the UI model, 1 the selected asset, 2 the view model's actions. */
final class FragmentObserver implements Observer<Object> {
  private final AudioTrimFragment fragment;
  private final int kind;

  FragmentObserver(AudioTrimFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onChanged(Object value) {
    switch (kind) {
      case 0:
        fragment.audioBarLayer.model = (AudioTrimUIModel) value;
        fragment.timelineView.invalidate();
        return;
      case 1:
        // Sizes stay -1 until layout; loadAsset skips until then, and the layout callback loads.
        fragment.viewModel.loadAsset(
            (AssetItem) value, fragment.selectedDurationIndex, fragment.activeDurationIndex);
        return;
      default:
        if (value != null) {
          ((UIActionable) value).perform(fragment.requireContext());
        }
    }
  }
}
