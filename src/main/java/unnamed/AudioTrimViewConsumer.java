/*
 * Finishes the audio trim screen's layout once its view is available. It reads the timeline and
 * ruler widths, gives them to the audio bar layer and the timeline margin, and then asks the view
 * model to load the selected asset with those two widths.
 */
package unnamed;

import android.view.View;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.audio.trim.AudioTrimFragment;
import com.dravelin.pixaloop.audio.trim.TimelineAudioBarLayer;
import com.dravelin.pixaloop.imports.view.AssetItem;

import java.util.Objects;
import java.util.function.Consumer;

public final class AudioTrimViewConsumer implements Consumer {
    public final AudioTrimFragment fragment;

    public AudioTrimViewConsumer(AudioTrimFragment audioTrimFragment) {
        this.fragment = audioTrimFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        AudioTrimFragment audioTrimFragment = this.fragment;
        View view = (View) obj;
        Objects.requireNonNull(audioTrimFragment);
        View rulerContainer = view.findViewById(R.id.ruler_container_view);
        // Widths only have meaning after the views are measured; before layout getWidth returns 0,
        // which would make the track, the selection and the margin all zero.
        audioTrimFragment.selectedDurationIndex = audioTrimFragment.timelineView.getWidth();
        audioTrimFragment.activeDurationIndex = rulerContainer.getWidth();
        TimelineAudioBarLayer timelineAudioBarLayer = audioTrimFragment.audioBarLayer;
        int timelineWidth = audioTrimFragment.selectedDurationIndex;
        timelineAudioBarLayer.trackWidth = timelineWidth;
        timelineAudioBarLayer.selectionWidth = audioTrimFragment.activeDurationIndex;
        // Centers the ruler within the timeline
        audioTrimFragment.timelineView.setMarginPx((timelineWidth - audioTrimFragment.activeDurationIndex) / 2);
        // The selected asset is read at this moment, and loadAsset receives the two widths stored
        // just above, so they must be assigned first.
        audioTrimFragment.viewModel.loadAsset(audioTrimFragment.musicImportViewModel.selectedAsset.getValue(), audioTrimFragment.selectedDurationIndex, audioTrimFragment.activeDurationIndex);
    }
}
