/*
 * Turns observed values into view changes on one EditFragment; the kind chosen at construction
 * decides which value type is expected and how it is applied. Many kinds look up views by id under
 * fragment.getView() on every change, so they need the fragment's view to exist when a value
 * arrives. Only the loading-state kind checks for a null view and a detached fragment first. The
 * play-state kind also starts and stops the fragment's FpsMonitor, and the last kind consumes an
 * event and forwards the audio it carries to the view model.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.dravelin.common.render.ltview.RenderView;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.EditFragment;
import com.dravelin.pixaloop.edit.EditViewModel;
import com.dravelin.pixaloop.edit.PainterMode;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.features.ToolbarModel;
import com.dravelin.pixaloop.features.UserAudioInfoModel;
import com.dravelin.pixaloop.render.active_renderer.LoadingState;
import com.dravelin.pixaloop.util.RuntimeUtil;
import com.dravelin.pixaloop.util.monitor.FpsMonitor;

import java.util.Optional;

import timber.log.Timber;

public final class EditFragmentObserver implements Observer {
    /**
     * Kinds 0 to 11 each have a case, and any other value falls to the user-audio branch. obj must
     * have the type that the chosen branch casts to.
     */
    public final int kind;
    public final EditFragment fragment;

    public EditFragmentObserver(EditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each kind reacts to a different value observed by the edit screen.
        switch (this.kind) {
            case 0: {
                EditFragment fragment = this.fragment;
                // An empty Optional leaves the render view untouched, so any earlier content
                // stays. The toString is still logged.
                Optional contentSize = (Optional) obj;
                Timber.tag("EditFragment").d(contentSize.toString());
                RenderView renderView = (RenderView) fragment.getView().findViewById(R.id.edit_render_view);
                if (contentSize.isPresent()) {
                    // Each time a size arrives, the fragment is set as draw delegate again, then
                    // the size is applied and a frame is requested.
                    renderView.setDrawDelegate(fragment);
                    renderView.setContent((Size) contentSize.get());
                    renderView.requestRender();
                }
                return;
            }
            case 1: {
                EditFragment fragment = this.fragment;
                LoadingState state = (LoadingState) obj;
                // FAILURE only shows a toast and leaves the spinner as it was. Every other state
                // sets the spinner from whether it equals LOADING, so any non-loading state hides
                // it.
                if (LoadingState.FAILURE == state) {
                    fragment.showToast(R.string.export_load_error);
                } else {
                    boolean loading = state == LoadingState.LOADING;
                    // Skips the update when the value arrives after the view is gone or the
                    // fragment is detached, because there is no view to search then.
                    if (fragment.getView() != null && !fragment.isDetached()) {
                        // In a test environment the spinner stays
                        // hidden even while loading.
                        fragment.getView().findViewById(R.id.edit_loading_spinner).setVisibility(loading && !RuntimeUtil.isTestEnvironment() ? View.VISIBLE : View.GONE);
                    }
                }
                return;
            }
            case 2: {
                EditFragment fragment = this.fragment;
                // A string resource id, passed straight to showToast.
                Integer messageId = (Integer) obj;
                fragment.showToast(messageId);
                return;
            }
            case 3: {
                EditFragment fragment = this.fragment;
                BrushUiModel model = (BrushUiModel) obj;
                ImageView paintButton = (ImageView) fragment.getView().findViewById(R.id.mask_brush_paint_button);
                ImageView eraseButton = (ImageView) fragment.getView().findViewById(R.id.mask_brush_erase_button);
                View brushExtras = fragment.getView().findViewById(R.id.mask_brush_extras);
                // There are three layouts. Hidden hides all three views. Expanded shows all three
                // and selects the button matching the painter mode. Collapsed shows only the paint
                // button, unselected.
                if (!model.isVisible()) {
                    paintButton.setVisibility(View.GONE);
                    eraseButton.setVisibility(View.GONE);
                    brushExtras.setVisibility(View.GONE);
                } else if (model.isExpanded()) {
                    paintButton.setVisibility(View.VISIBLE);
                    eraseButton.setVisibility(View.VISIBLE);
                    brushExtras.setVisibility(View.VISIBLE);
                    // Any mode other than PAINT selects the erase button.
                    if (model.getPainterMode() == PainterMode.PAINT) {
                        paintButton.setSelected(true);
                        eraseButton.setSelected(false);
                    } else {
                        paintButton.setSelected(false);
                        eraseButton.setSelected(true);
                    }
                } else {
                    paintButton.setVisibility(View.VISIBLE);
                    eraseButton.setVisibility(View.GONE);
                    brushExtras.setVisibility(View.GONE);
                    paintButton.setSelected(false);
                }
                return;
            }
            case 4: {
                EditFragment fragment = this.fragment;
                String message = (String) obj;
                // Shows a message dialog with a single positive button.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.Pixaloop_AlertDialog);
                builder.setMessage(message);
                builder.setPositiveButton(fragment.getString(R.string.video_error_ok), null); // the button dismisses the dialog
                builder.show();
                return;
            }
            case 5: {
                EditFragment fragment = this.fragment;
                // A null Boolean would throw on booleanValue, so the source must post true or
                // false.
                Boolean visible = (Boolean) obj;
                fragment.getView().findViewById(R.id.edit_controls_panel).setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 6: {
                EditFragment fragment = this.fragment;
                Boolean isPlaying = (Boolean) obj;
                boolean playing = isPlaying;
                View pauseButton = fragment.getView().findViewById(R.id.edit_pause_button);
                View playButton = fragment.getView().findViewById(R.id.edit_play_button);
                // Exactly one of the two buttons is visible: pause while playing, play while
                // stopped.
                if (playing) {
                    pauseButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                } else {
                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
                if (isPlaying) {
                    FpsMonitor fpsMonitor = fragment.fpsMonitor;
                    // Taken before the running check, so a fresh start measures from the moment
                    // this value arrived.
                    long now = SystemClock.elapsedRealtimeNanos();
                    // Start measuring only if the monitor is not already running.
                    if (!fpsMonitor.running) {
                        // A repeated true while the monitor is already running keeps the current
                        // window, so duplicate play values do not reset frameCount.
                        fpsMonitor.running = true;
                        fpsMonitor.lastMeasureNanos = now;
                        fpsMonitor.frameCount = 0;
                    }
                } else {
                    // Stopping keeps lastMeasureNanos and frameCount as they are. Only the next
                    // start resets them.
                    fragment.fpsMonitor.running = false;
                }
                return;
            }
            case 7: {
                EditFragment fragment = this.fragment;
                // The Float is unboxed, then cast to int, which truncates toward zero: 42.9
                // becomes 42. The bar's maximum decides what 42 means.
                float progress = (Float) obj;
                RenderView renderView = (RenderView) fragment.getView().findViewById(R.id.edit_render_view);
                ((ProgressBar) fragment.getView().findViewById(R.id.edit_playback_progress)).setProgress((int) progress);
                // A frame is requested on every progress value, not only when the content size
                // changes.
                renderView.requestRender();
                return;
            }
            case 8: {
                EditFragment fragment = this.fragment;
                // true shows the first control and false shows the second, so exactly one is
                // visible at a time.
                Boolean showFirst = (Boolean) obj;
                View firstView = fragment.getView().findViewById(R.id.edit_undo_control);
                View secondView = fragment.getView().findViewById(R.id.edit_redo_control);
                // INVISIBLE, so the hidden view keeps its layout space, unlike the GONE views
                // elsewhere.
                if (showFirst) {
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.INVISIBLE);
                } else {
                    firstView.setVisibility(View.INVISIBLE);
                    secondView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 9: {
                EditFragment fragment = this.fragment;
                ToolbarModel model = (ToolbarModel) obj;
                fragment.toolbarContainer.setToolbarModel(model);
                return;
            }
            case 10: {
                EditFragment fragment = this.fragment;
                String title = (String) obj;
                fragment.titleText.setText(title);
                // Alpha and visibility are reset to fully shown on each new title, whatever state
                // the text was left in, before fadeAnimationSet starts.
                fragment.titleText.setAlpha(1.0F);
                fragment.titleText.setVisibility(View.VISIBLE);
                fragment.titleText.startAnimation(fragment.fadeAnimationSet);
                return;
            }
            case 11: {
                EditFragment fragment = this.fragment;
                EditViewModel.UndoRedoInfo info = (EditViewModel.UndoRedoInfo) obj;
                // Undo and redo are enabled independently from their own flags, so both, either or
                // neither can be active.
                boolean canUndo = info.canUndo;
                fragment.getView().findViewById(R.id.edit_undo_button).setEnabled(canUndo);
                boolean canRedo = info.canRedo;
                fragment.getView().findViewById(R.id.edit_redo_button).setEnabled(canRedo);
                return;
            }
            default: {
                EditFragment fragment = this.fragment;
                SelfDisposableEvent event = (SelfDisposableEvent) obj;
                // When consume returns null, applyUserAudio is skipped. Otherwise the model goes
                // to the view model.
                UserAudioInfoModel model = (UserAudioInfoModel) event.consume();
                if (model != null) {
                    fragment.viewModel.applyUserAudio(model);
                }
                return;
            }
        }
    }
}
