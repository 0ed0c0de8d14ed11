/*
 * Handles input on the export screen by rewriting the export model held in the fragment's view
 * model. Slider changes set the total duration. Toolbar clicks either pick a destination, which
 * also sets the media type and frame rate, or pick a crop item; the kind fixed at construction
 * decides which. Each change builds a new model from the subject's current value and emits it.
 */
package unnamed;

import com.dravelin.pixaloop.export.CropItem;
import com.dravelin.pixaloop.export.DestinationItem;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.export.ExportViewModel;
import com.dravelin.pixaloop.toolbar.ToolbarItem;
import com.dravelin.pixaloop.toolbar.ToolbarView;
import com.dravelin.pixaloop.ui.slider.SliderAnimator;
import com.dravelin.pixaloop.util.MediaType;
import com.dravelin.pixaloop.video.ExportModel;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ExportItemListener implements ToolbarView.ToolbarItemClickListener, SliderAnimator.SliderValueChangeListener {
    public final int kind;
    public final ExportFragment exportFragment;

    public ExportItemListener(ExportFragment exportFragment, int kind) {
        this.kind = kind;
        this.exportFragment = exportFragment;
    }

    @Override
    public final void onValueChanged(float seconds) {
        BehaviorSubject<ExportModel> behaviorSubject = this.exportFragment.viewModel.exportModelSubject;
        behaviorSubject.onNext(behaviorSubject.getValue().toBuilder().setTotalDurationNs(TimeUnit.SECONDS.toNanos((long) seconds)).build());
    }

    @Override
    public final void onItemClick(ToolbarItem toolbarItem) {
        if (this.kind == 0) {
            ExportViewModel viewModel = this.exportFragment.viewModel;
            Objects.requireNonNull(viewModel);
            DestinationItem destination = DestinationItem.valueOf(toolbarItem.getId());
            // GIF exports get 12 frames per second. Every other destination is exported as video
            // at 30 frames per second.
            boolean isGif = Objects.equals(destination, DestinationItem.GIF);
            MediaType mediaType = isGif ? MediaType.GIF : MediaType.VIDEO;
            int frameRate = isGif ? 12 : 30;
            ExportModel model = viewModel.exportModelSubject.getValue().toBuilder().setMediaType(mediaType).setFramesPerSecond(frameRate).build();
            // The model is updated before selectDestination runs.
            viewModel.exportModelSubject.onNext(model);
            viewModel.selectDestination(destination);
        } else {
            // Any kind other than 0 treats the item id as a crop choice, and the false flag is
            // passed on unchanged.
            ExportViewModel viewModel = this.exportFragment.viewModel;
            Objects.requireNonNull(viewModel);
            viewModel.updateCropToolbar(CropItem.valueOf(toolbarItem.getId()), false);
        }
    }
}
