/*
 * One LiveData observer class serves four export-screen updates. Kind picks the branch, and the
 * two Object fields hold that branch's collaborators. The four updates are a render request on a
 * trigger, the loading state driving the progress bar and the panel, one visibility value applied
 * to three duration views, and a resolution mapped to a slider position.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.dravelin.common.render.ltview.RenderView;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.export.VideoResolution;
import com.dravelin.pixaloop.render.PixaloopAnimator;
import com.dravelin.pixaloop.render.active_renderer.LoadingState;
import com.dravelin.pixaloop.ui.slider.Slider;
import com.dravelin.pixaloop.util.RuntimeUtil;

import java.util.Objects;

public final class ExportObserver implements Observer {
    /**
     * Its type depends on kind: ExportFragment for 0 to 2, Slider otherwise.
     */
    public final Object first;
    /**
     * Its type depends on kind: RenderView for 0, PixaloopAnimator for 1, View for 2, and
     * otherwise an ImmutableBiMap from VideoResolution to Float.
     */
    public final Object second;
    public final int kind;

    public ExportObserver(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ExportFragment exportFragment = (ExportFragment) this.first;
                RenderView renderView = (RenderView) this.second;
                Void unused = (Void) obj;
                // Once the active renderer is disposed, the trigger is ignored and no frame is
                // requested.
                if (!exportFragment.viewModel.activeRenderer.isDisposed) {
                    renderView.requestRender();
                    return;
                }
                return;
            case 1:
                ExportFragment exportFragment2 = (ExportFragment) this.first;
                PixaloopAnimator pixaloopAnimator = (PixaloopAnimator) this.second;
                LoadingState loadingState = (LoadingState) obj;
                Objects.requireNonNull(exportFragment2);
                if (LoadingState.FAILURE == loadingState) {
                    // A failure ends the branch here, so the progress bar and the panel keep their
                    // previous visibility.
                    exportFragment2.onRenderFailed(R.string.error_video_rendering_failed_title);
                    return;
                }
                boolean loading = LoadingState.LOADING == loadingState;
                // The progress bar is never shown under tests; the panel only depends on loading
                boolean showProgress = RuntimeUtil.isRunningTests() ? false : loading;
                exportFragment2.getView().findViewById(R.id.export_progress_bar).setVisibility(showProgress ? View.VISIBLE : View.GONE);
                // The panel shows only when loading is over and the animator reports false for
                // playing. A null playing value does not equal FALSE, so the panel stays hidden.
                exportFragment2.setPanelVisible(!loading && Objects.equals(pixaloopAnimator.isPlayingLiveData.getValue(), Boolean.FALSE));
                return;
            case 2:
                ExportFragment exportFragment3 = (ExportFragment) this.first;
                View view = (View) this.second;
                Integer visibility = (Integer) obj;
                Objects.requireNonNull(exportFragment3);
                // The Integer is applied as a View visibility constant; a null value would throw
                // on unboxing.
                int visibilityValue = visibility.intValue();
                view.findViewById(R.id.export_duration_title).setVisibility(visibilityValue);
                view.findViewById(R.id.export_duration_text_view).setVisibility(visibilityValue);
                view.findViewById(R.id.export_duration_value).setVisibility(visibilityValue);
                return;
            default:
                Slider slider = (Slider) this.first;
                ImmutableMap immutableMap = (ImmutableBiMap) this.second;
                VideoResolution videoResolution = (VideoResolution) obj;
                // A resolution missing from the map yields null, and unboxing it throws
                // NullPointerException, so every resolution sent here needs a slider value in the
                // map.
                slider.setValue(((Float) immutableMap.get(videoResolution)).floatValue());
                return;
        }
    }
}
