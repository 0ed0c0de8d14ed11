/*
 * A single LiveData observer that reacts to export-screen state, with its behaviour chosen by the
 * kind given at construction. Kind 0 drives the export progress panel and sharing. Kind 1 lays out
 * the crop view. Kinds 2 to 6 update the export button text, the mute toolbar, panel visibility,
 * the render view and render failure handling. Any other kind drives the view model's
 * actionAcceptanceStateMachine and starts the export pipeline. Kinds 0 and the default both write
 * viewModel.viewState: for example, the completion branch posts LAUNCH_SHARING_INTENT, and the
 * sharing branch resets to NONE. That NONE is what the begin-action check requires before a new
 * export can start.
 */
package com.dravelin.pixaloop.export;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dravelin.common.render.ltview.RenderView;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.common.utils.android.MainThreadUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.features.AnimateModel;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;
import com.dravelin.pixaloop.render.active_renderer.LoadingState;
import com.dravelin.pixaloop.util.ActionState;
import com.dravelin.pixaloop.util.Storage;
import com.dravelin.pixaloop.video.ExportModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;

import java.io.File;
import java.util.Optional;

import timber.log.Timber;

import unnamed.DeferredAction;
import unnamed.ExportErrorConsumer;
import unnamed.ExportStartAction;
import unnamed.ExportViewConsumer;
import unnamed.ExportViewResetRunnable;

public final class ExportStateObserver implements Observer {

    /**
     * Selects the branch of onChanged and therefore the runtime type newState must have. Pairing a
     * kind with a LiveData of another type fails with ClassCastException on the first value.
     */
    public final int kind;
    public final ExportFragment fragment;

    public ExportStateObserver(ExportFragment _fragment, int _kind) {
        kind = _kind;
        fragment = _fragment;
    }

    @Override
    public final void onChanged(Object newState) {
        switch(kind) {
            case 0: {
                ExportFragment exportFragment = fragment;
                ExportViewModel.ExportViewState state = (ExportViewModel.ExportViewState) newState;

                // Branches are keyed by ordinal number, not by constant, so they depend on the
                // declaration order of UiAction. Ordinal 0 only hides the panel, and ordinals with
                // no case skip straight to the button visibility below.
                switch (state.uiAction.ordinal()) {
                    case 0:
                        exportFragment.getView().findViewById(R.id.export_panel).setVisibility(View.GONE);
                        break;
                    // Hides the panel and shares outputUri if there is one. It then resets
                    // viewState to NONE whether the share launched, failed, or was skipped because
                    // the URI was null.
                    case 5: {
                        exportFragment.getView().findViewById(R.id.export_panel).setVisibility(View.GONE);
                        ExportViewModel viewModel = exportFragment.viewModel;
                        FragmentActivity context = exportFragment.getActivity();
                        Uri uri = viewModel.outputUri;
                        if (uri != null) {
                            final DestinationItem selectedDestination = viewModel.selectedDestination;
                            boolean shareLaunched;
                            // The crop's share option takes precedence, so an Instagram story
                            // request ignores selectedDestination entirely.
                            final boolean instagramStorySharingRequested = viewModel.selectedCrop.shareOption == CropItem.ShareOption.INSTAGRAM_STORY;
                            if (instagramStorySharingRequested)
                            {
                                Intent shareToStoryIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                                shareToStoryIntent.setDataAndType(uri, "video/*");
                                shareToStoryIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // When no app handles the story intent, a feed intent pinned to
                                // the Instagram package is probed only to choose a log message.
                                // The story intent is still passed to share below in both cases.
                                if (!ShareHelper.isIntentResolvable(context, shareToStoryIntent))
                                {
                                    //check whether sharing to feed would resolve
                                    final String packageName = DestinationItem.INSTAGRAM.destinationPackageName;
                                    Intent shareToFeedIntent = ShareHelper.createShareIntent(uri, context, null);
                                    shareToFeedIntent.setPackage(packageName);
                                    if (ShareHelper.isIntentResolvable(context, shareToFeedIntent)) {
                                        //Posting to story failed but sharing to feed can succeed
                                        Timber.Forest.tag("ShareHelper");
                                        Timber.Forest.w("Instagram: Add To Story intent failed, but Share to Feed intent can succeed." );
                                    }
                                    else
                                    {
                                        //Posting to both story and feed would fail
                                        Timber.Forest.tag("ShareHelper");
                                        Timber.Forest.w("Instagram: Add To Story intent failed, and Share to Feed intent Failed as well.");
                                    }
                                }
                                shareLaunched = ShareHelper.share(context, shareToStoryIntent);
                            } else {
                                // A destination without a package name is handed to
                                // createShareIntent itself. Otherwise a generic share intent is
                                // built and restricted to that package with setPackage.
                                if (selectedDestination.destinationPackageName == null) {
                                    Intent intent = ShareHelper.createShareIntent(uri, context, selectedDestination);
                                    shareLaunched = ShareHelper.share(context, intent);
                                } else {
                                    Intent intent = ShareHelper.createShareIntent(uri, context, null);
                                    intent.setPackage(selectedDestination.destinationPackageName);
                                    shareLaunched = ShareHelper.share(context, intent);
                                }
                            }
                            // A failed share is only logged; the reset to NONE below still
                            // happens.
                            if (!shareLaunched) {
                                Timber.Forest.tag("ExportViewModel");
                                Timber.Forest.e("Didn't share video...");
                            }
                        }
                        viewModel.viewState.setValue(ExportViewModel.ExportViewState.forAction(ExportViewModel.ExportViewState.UiAction.NONE));
                        break;
                    }
                    // Export-started message. The ok button is marked selected, and
                    // ExportViewResetRunnable is posted after the ok_button_disappear_time
                    // resource delay. The Handler is created without arguments, so it posts to the
                    // calling thread's Looper.
                    case 4: {

                        View panelLayout = exportFragment.getView().findViewById(R.id.export_panel);
                        View okButton = panelLayout.findViewById(R.id.ok_button);
                        View imageBackground = panelLayout.findViewById(R.id.image_back);
                        TextView textView = panelLayout.findViewById(R.id.progress_text);
                        TextView subtitleText = panelLayout.findViewById(R.id.subtitle_text);

                        Handler handler = new Handler();

                        exportFragment.showLoadingState(panelLayout, imageBackground, textView);
                        imageBackground.setBackgroundResource(R.drawable.export_message_background);
                        subtitleText.setText(R.string.export_export_started);
                        okButton.setSelected(true);
                        handler.postDelayed(new ExportViewResetRunnable(exportFragment, okButton), exportFragment.getResources().getInteger(R.integer.ok_button_disappear_time));
                        break;
                    }
                    // Remote add-on loading message. Unlike the started and completed branches, it
                    // schedules no follow-up.
                    case 3: {
                        View panelLayout = exportFragment.getView().findViewById(R.id.export_panel);
                        View imageBackground = panelLayout.findViewById(R.id.image_back);
                        TextView textView = panelLayout.findViewById(R.id.progress_text);
                        TextView subtitleText = panelLayout.findViewById(R.id.subtitle_text);

                        exportFragment.showLoadingState(panelLayout, imageBackground, textView);
                        imageBackground.setBackgroundResource(R.drawable.export_message_background);
                        subtitleText.setText(R.string.export_remote_add_on_loading);
                        break;
                    }
                    // Completion message: the GIF destination picks the GIF wording, and the bar
                    // is forced to 100. After the ok_button_disappear_time delay, viewState is set
                    // to LAUNCH_SHARING_INTENT, so sharing follows completion automatically.
                    case 2: {
                        View panelLayout = exportFragment.getView().findViewById(R.id.export_panel);
                        View imageBackground = panelLayout.findViewById(R.id.image_back);
                        TextView textView = panelLayout.findViewById(R.id.progress_text);
                        ProgressBar progressBar = panelLayout.findViewById(R.id.progress_bar);
                        TextView subtitleText = panelLayout.findViewById(R.id.subtitle_text);

                        Handler handler = new Handler();

                        exportFragment.showLoadingState(panelLayout, imageBackground, textView);
                        imageBackground.setBackgroundResource(R.drawable.export_completed_message_background);
                        subtitleText.setText(exportFragment.viewModel.selectedDestination.equals(DestinationItem.GIF) ? R.string.export_gif_completed : R.string.export_completed);
                        progressBar.setProgress(100);
                        handler.postDelayed(() -> exportFragment.viewModel.viewState.setValue(
                                ExportViewModel.ExportViewState.forAction(
                                        ExportViewModel.ExportViewState.UiAction.LAUNCH_SHARING_INTENT)),
                                exportFragment.getResources().getInteger(R.integer.ok_button_disappear_time));
                        break;
                    }
                    // Live progress. Unlike the other panel branches, it makes the panel visible
                    // itself and hides the image background. For example, progressPercent 42
                    // formats export_percent with 42 and sets the bar to 42.
                    case 1: {
                        View panelLayout = exportFragment.getView().findViewById(R.id.export_panel);
                        View imageBackground = panelLayout.findViewById(R.id.image_back);
                        TextView textView = panelLayout.findViewById(R.id.progress_text);
                        ProgressBar progressBar = panelLayout.findViewById(R.id.progress_bar);
                        TextView subtitleText = panelLayout.findViewById(R.id.subtitle_text);

                        panelLayout.setVisibility(View.VISIBLE);
                        imageBackground.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(exportFragment.getString(R.string.export_percent, state.progressPercent));
                        progressBar.setProgress(state.progressPercent);
                        subtitleText.setText(R.string.export_exporting_video);
                        break;
                    }
                }
                // Runs after every ordinal, including the ones with no case. INVISIBLE keeps each
                // button's layout space, so the panel does not reflow.
                exportFragment.getView().findViewById(R.id.ok_button).setVisibility(state.showCancelButton ? View.VISIBLE : View.INVISIBLE);
                exportFragment.getView().findViewById(R.id.cancel_button).setVisibility(state.showDismissButton ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            // Sizes the viewport to the visible content rect, sizes the four masks from the crop
            // rect, and applies the state's translation to the crop content.
            case 1: {
                Fragment fragment1 = fragment;
                CropWidgetState state1 = (CropWidgetState) newState;

                Rect contentRect = state1.getVisibleContentViewPortRect();
                View viewPort = fragment1.getView().findViewById(R.id.content_view_port);
                ViewGroup.LayoutParams params = viewPort.getLayoutParams();
                params.height = contentRect.height();
                params.width = contentRect.width();
                viewPort.setLayoutParams(params);

                Rect crop_rect = state1.getCropRect();
                View top_mask = fragment1.getView().findViewById(R.id.crop_top_mask);
                // The top and bottom masks both take crop_rect.top as their height. For example, a
                // crop top of 120 makes both 120 px tall and full width.
                top_mask.getLayoutParams().height = crop_rect.top;
                top_mask.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View bottom_mask = fragment1.getView().findViewById(R.id.bottom_mask);
                bottom_mask.getLayoutParams().height = top_mask.getLayoutParams().height;
                bottom_mask.getLayoutParams().width = top_mask.getLayoutParams().width;

                // The cast requires the left and right masks to sit inside a FrameLayout. Both get
                // crop_rect.left as their width and fill the parent height.
                FrameLayout.LayoutParams left_mask_params = (FrameLayout.LayoutParams) fragment1.getView()
                        .findViewById(R.id.crop_left_mask).getLayoutParams();
                left_mask_params.width = crop_rect.left;
                left_mask_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                FrameLayout.LayoutParams right_mask_params = (FrameLayout.LayoutParams) fragment1.getView()
                        .findViewById(R.id.crop_right_mask).getLayoutParams();
                right_mask_params.width = left_mask_params.width;
                right_mask_params.height = left_mask_params.height;

                int translationX = state1.getTranslationX();
                int translationY = state1.getTranslationY();

                View cropContent = fragment1.getView().findViewById(R.id.crop_content);

                cropContent.setTranslationX(translationX);
                cropContent.setTranslationY(translationY);
                break;
            }
            case 2: {
                Fragment fragment2 = fragment;
                // The value is a string resource id, and setText(int) resolves it.
                Integer newResId = (Integer) newState;

                Button exportButton = fragment2.getView().findViewById(R.id.export_button);
                exportButton.setText(newResId);
                break;
            }
            case 3: {
                Fragment fragment3 = fragment;
                // The unboxing cast throws NullPointerException if the LiveData ever holds null.
                boolean noAudio =(boolean) newState;

                Group toolbar = fragment3.getView().findViewById(R.id.toolbar_with_mute_features);
                toolbar.setVisibility(noAudio ? View.GONE : View.VISIBLE);
                break;
            }
            case 4: {
                ExportFragment fragment4 = fragment;
                Boolean canExport = (Boolean) newState;

                // The panel is shown only when canExport is false and the renderer has finished
                // loading. For example, canExport false while the renderer is still LOADING keeps
                // the panel hidden.
                fragment4.setPanelVisible(!canExport &&
                        fragment4.viewModel.activeRenderer.getLoadingState().getValue() == LoadingState.LOADED);
                break;
            }
            case 5: {
                ExportFragment fragment5 = fragment;
                Optional<Size> optionalRenderSize = (Optional<Size>) newState;

                RenderView renderView = fragment5.getView().findViewById(R.id.export_render_view);
                // An empty Optional leaves the render view unchanged. Each present size installs a
                // fresh DrawDelegate bound to this fragment before setting the content.
                if (optionalRenderSize.isPresent()) {
                    renderView.setDrawDelegate(fragment5.new DrawDelegate());
                    renderView.setContent(optionalRenderSize.orElse(null));
                }

                break;
            }
            case 6: {
                ExportFragment fragment6 = fragment;
                Integer error = (Integer) newState;

                // The error code is forwarded unchanged to the fragment's failure handling.
                fragment6.onRenderFailed(error);

                break;
            }
            // Any kind outside 0 to 6 lands here and treats the value as an ActionState.
            default: {
                ExportFragment fragment7 = fragment;
                ActionState state6 = (ActionState) newState;
                ExportViewModel viewModel = fragment7.viewModel;
                final ExportFragment.ExportListener listener = fragment7.listener;
                final ActionState actionRequested = ActionState.ACTION_REQUESTED;
                final ActionState actionApproved = ActionState.ACTION_APPROVED;
                Timber.Forest.tag("ExportViewModel");
                Timber.Forest.e("Exporting action state is %s.", state6.name());

                // Again keyed by ordinal, so the cases follow the declaration order of
                // ActionState. Ordinal 0 and any ordinal above 6 are ignored.
                switch (state6.ordinal()) {
                    // A null or false isPremium counts as not premium through Boolean.TRUE.equals.
                    // In that case the listener, if set, is notified and the request is declined;
                    // premium users are approved.
                    case 1:
                        if (!Boolean.TRUE.equals(viewModel.isPremium.getValue())) {
                            if (listener != null) {
                                listener.onExportRequested();
                            }
                            MainThreadUtils.assertMainThread();
                            Timber.Forest.tag("ActionAcceptanceStateMachine");
                            Timber.Forest.e("Action declined");
                            viewModel.actionAcceptanceStateMachine.transition(actionRequested, ActionState.ACTION_DECLINED);
                        } else {
                            MainThreadUtils.assertMainThread();
                            Timber.Forest.tag("ActionAcceptanceStateMachine");
                            Timber.Forest.e("Action approved");
                            viewModel.actionAcceptanceStateMachine.transition(actionRequested, actionApproved);
                        }
                        break;
                    case 2:
                        // Ordinal 2 only resets the state machine.
                        viewModel.actionAcceptanceStateMachine.reset();
                        break;
                    case 3:
                        // A missing viewState counts as idle, the same as NONE.
                        ExportViewModel.ExportViewState currentState = viewModel.viewState.getValue();
                        final ExportViewModel.ExportViewState.UiAction noneUiAction =
                                ExportViewModel.ExportViewState.UiAction.NONE;
                        final boolean currentStateIsNone =
                                currentState == null || currentState.uiAction == noneUiAction;

                        // The && chain short-circuits, so cropController and the export model are
                        // null-checked before computeCropRect and getProject are called. Any
                        // failing condition routes to failAction.
                        final boolean canBeginAction =
                                viewModel.cropController != null &&
                                        viewModel.cropController.computeCropRect() != null &&
                                        viewModel.exportModelSubject.getValue() != null &&
                                        viewModel.exportModelSubject.getValue().getProject() != null &&
                                        viewModel.previewBitmap != null &&
                                        viewModel.activeRenderer.getLoadingState().getValue() == LoadingState.LOADED &&
                                        currentStateIsNone;
                        if (canBeginAction) {
                            MainThreadUtils.assertMainThread();
                            Timber.Forest.tag("ActionAcceptanceStateMachine");
                            Timber.Forest.e("Action began");
                            viewModel.actionAcceptanceStateMachine.transition(actionApproved, ActionState.ACTION_BEGAN);
                        } else {
                            viewModel.actionAcceptanceStateMachine.failAction();
                        }
                        break;
                    case 4:
                        // For GIF output, the model's total duration is set to TIMEOUT_NANOS and
                        // republished before the export model is read below, so the export uses
                        // that duration.
                        if (viewModel.selectedDestination.equals(DestinationItem.GIF)) {
                            final ExportModel trimmedExportModel = viewModel.exportModelSubject.getValue()
                                    .toBuilder()
                                    .setTotalDurationNs(ExportViewModel.TIMEOUT_NANOS)
                                    .build();
                            viewModel.exportModelSubject.onNext(trimmedExportModel);
                        }
                        viewModel.viewState.setValue(ExportViewModel.ExportViewState.forAction(
                                ExportViewModel.ExportViewState.UiAction.SHOW_EXPORT_PROGRESS_DIALOG));
                        // Clearing the URI means the sharing branch finds nothing to share until
                        // this export supplies a new one.
                        viewModel.outputUri = null;
                        // The crop rect is computed now and stored in the model passed to the
                        // exporter.
                        final ExportModel model = viewModel.exportModelSubject.getValue()
                                .toBuilder()
                                .setCropRect(viewModel.cropController.computeCropRect())
                                .build();

                        ProjectExporter exporter = new ProjectExporter();
                        try {
                            // The temp file's extension comes from the model's media type. Failing
                            // to create the file jumps to the catch block before the renderer is
                            // paused.
                            File file = Storage.createWritableTempFile(viewModel.context, "pixaloop_export", "." + model.getMediaType().extension);

                            Timber.Forest.tag("ExportViewModel");
                            Timber.Forest.i("Starting export of project " + model.getProject().getId());
                            Timber.Forest.tag("ExportViewModel");
                            // The project is nulled only in a separately built model used for the
                            // log line; the model variable passed to export is not reassigned.
                            Timber.Forest.i("exportModel (project reference nullified, this is not a bug) = " + model.toBuilder().setProject(null).build().toString());
                            Timber.Forest.tag("ExportViewModel");
                            Timber.Forest.i("exportFile = " + file.getPath());
                            final SessionState modified = model.getProject().getCurrentStep().getSessionState();
                            Timber.Forest.tag("ExportViewModel");
                            Timber.Forest.i("exportModel.getSessionState() (animateModel cleared, not a bug) = " + modified.toBuilder().setAnimateModel(AnimateModel.builder().build()).build());

                            // Live rendering is paused and the animator stopped for the duration
                            // of the export. The catch block resumes the renderer if setup fails
                            // after this point.
                            viewModel.activeRenderer.pause();
                            viewModel.animator.stop();

                            // Progress is delivered on the main thread, where the view model's
                            // LiveData is set.
                            Observable progressObservable = exporter.export(viewModel.context, viewModel.remoteAssetsManager, model, viewModel.previewBitmap, file)
                                    .observeOn(AndroidSchedulers.mainThread());

                            // The third argument is the dispose hook, so the state-machine action
                            // runs if the subscription is disposed. The DoFinally action below
                            // runs after completion, error or disposal.
                            ObservableDoOnLifecycle subscribeObservable = new ObservableDoOnLifecycle<>(progressObservable,
                                    Functions.emptyConsumer(), new DeferredAction(viewModel.actionAcceptanceStateMachine, 1));
                            Observable finallyObservable = new ObservableDoFinally<>(subscribeObservable,
                                    new DeferredAction(viewModel, 2));
                            // LambdaObserver's arguments are, in order, the per-item consumer, the
                            // error consumer, the completion action and the subscribe consumer.
                            LambdaObserver observer = new LambdaObserver<>(new ExportViewConsumer(viewModel, 7),
                                    new ExportErrorConsumer(viewModel, file), new ExportStartAction(viewModel, file, model),
                                    Functions.emptyConsumer());
                            finallyObservable.subscribe(observer);
                            // Keeping the observer as a disposable lets the view model cancel the
                            // export later, which triggers both hooks above.
                            viewModel.durationDisposable = observer;
                        } catch (Exception e) {
                            Timber.Forest.tag("ExportViewModel");
                            Timber.Forest.e(e, "Failed to initialize export process");
                            viewModel.viewState.setValue(ExportViewModel.ExportViewState.errorState());
                            ActiveRenderer activeRenderer = viewModel.activeRenderer;
                            MainThreadUtils.assertMainThread();
                            if (activeRenderer.paused) {
                                activeRenderer.paused = false;
                                activeRenderer.resume();
                            }
                            viewModel.actionAcceptanceStateMachine.failAction();
                        }

                        break;
                    // Ordinal 5 shows the completion message and returns the state machine to its
                    // start. Ordinal 6 below only resets it.
                    case 5:
                        viewModel.viewState.setValue(ExportViewModel.ExportViewState.forAction(
                                ExportViewModel.ExportViewState.UiAction.SHOW_COMPLETE_MESSAGE));
                        viewModel.actionAcceptanceStateMachine.reset();
                        break;
                    case 6:
                        viewModel.actionAcceptanceStateMachine.reset();
                        break;
                    default:
                        break;
                }

                break;
            }
        }
    }
}
