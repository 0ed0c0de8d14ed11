/*
 * Dialog fragment previewing an automate project from an AutomateDialogUiModel passed in its
 * arguments. onCreate reads the model, onCreateDialog builds the layout, loads the thumbnail with
 * Glide and wires the overlay, close and start buttons, and onStart prepares the video and runs
 * the overlay and panel enter animations. The animationStarted and videoStarted flags and the
 * thumbnail, video and progress views are shared between these steps and the external listeners.
 * Pausing or dismissing rewinds the video and shows the thumbnail again, and a failed thumbnail
 * load opens a separate alert.
 */
package com.dravelin.pixaloop.projects.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Strings;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.common.utils.ui.AnimationExt;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.Objects;

import javax.inject.Inject;

import unnamed.AutomateCompletionListener;
import unnamed.AutomateDialogClickListener;
import unnamed.AutomateDialogCompletion;
import unnamed.AutomateDialogErrorListener;
import unnamed.AutomateDialogInfoListener;
import unnamed.AutomateDialogShowRunnable;
import unnamed.DialogDismissListener;

public class AutomateDialog extends DaggerAppCompatDialogFragment {
    @Inject
    public AnalyticsEventManager analyticsEventManager;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate from the fragment arguments; onCreateDialog and onStart read it, relying on
     * onCreate running first.
     */
    public AutomateDialogUiModel uiModel;

    /**
     * These view fields are assigned in onCreateDialog and stay null before it runs.
     */
    public View dialogView;
    public View panelView;
    public View overlayView;

    @Nullable
    public OnClickListener clickListener;

    /**
     * Set to true in onStart before the enter animations start; onResume starts the video only
     * while it is false.
     */
    public boolean animationStarted = false;
    /**
     * Reset to false in onStart and read when the thumbnail finishes loading to decide whether the
     * progress bar can be hidden.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean videoStarted = false;

    public ImageView thumbnailView;
    public VideoView videoView;
    public ProgressBar progressBar;

    public interface OnClickListener {
        void onClick(AutomateDialog dialog);
    }

    /**
     * Opens a separate AlertDialog on top of this one; its OK button uses the shared automate
     * dismiss listener.
     */
    public final void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Pixaloop_AlertDialog);
        String title = getString(R.string.video_error_message);
        builder.setTitle(title);
        builder.setPositiveButton(getString(R.string.video_error_ok), DialogDismissListener.automateDismiss);
        builder.show();
    }

    public final void startVideo() {
        videoView.setVisibility(View.VISIBLE);
        // Seeking to 1 ms before start makes playback begin from the first frame, matching the
        // position set in onStart and on pause.
        videoView.seekTo(1);
        videoView.start();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        uiModel.getProjectId();
        // Runs when the dialog is cancelled, for example by back press or an outside touch, and
        // records that in analytics.
        analyticsEventManager.reportAutomateDialogCancelled();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException without arguments, and requireNonNull
        // throws when the "automate_model_key" entry is missing, so a fragment created without a
        // model fails here.
        Bundle bundle = requireArguments();
        Objects.requireNonNull(bundle.get("automate_model_key"));
        uiModel = (AutomateDialogUiModel) bundle.getParcelable("automate_model_key");
        // Registers this fragment for screen analytics under the "automate_project_preview" screen
        // name.
        ScreenAnalyticsObserver.register(this, analyticsEventManager, "automate_project_preview");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Showing the thumbnail and parking the video at 1 ms leaves a still frame behind.
        if (hasVideo()) {
            thumbnailView.setVisibility(View.VISIBLE);
            videoView.seekTo(1);
            videoView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same reset as onDismiss, so returning from the background shows the thumbnail until
        // playback restarts.
        if (hasVideo()) {
            thumbnailView.setVisibility(View.VISIBLE);
            videoView.seekTo(1);
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart runs before onResume and sets animationStarted to true, so this starts playback
        // only when that flag has been set back to false in the meantime.
        if (!animationStarted) {
            if (hasVideo()) {
                startVideo();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (hasVideo()) {
            // Clearing videoStarted keeps the progress bar up until the new playback reports it
            // has started.
            videoStarted = false;

            videoView.setOnCompletionListener(new AutomateCompletionListener(this));
            videoView.setOnInfoListener(new AutomateDialogInfoListener(this));
            videoView.setOnErrorListener(new AutomateDialogErrorListener(this));

            // Listeners are attached before the URI is set so no completion, info or error
            // callback for this source is missed.
            videoView.setVideoURI(uiModel.getVideoUri());
            videoView.seekTo(1);
        }

        // The runnable is handed to the overlay animation's end listener, so it runs only after
        // the overlay has finished entering.
        final AutomateDialogShowRunnable showRunnable = new AutomateDialogShowRunnable(AutomateDialog.this);

        animationStarted = true;
        Animation overlayAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pixaloop_child_enter);
        AnimationExt.setOnAnimationEndListener(
                overlayAnimation,
                new AutomateDialogCompletion(this, showRunnable)
        );
        overlayView.startAnimation(overlayAnimation);
        Animation panelAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pixaloop_panel_enter);
        // fillAfter keeps the panel at its end position after the animation stops instead of
        // snapping back.
        panelAnimation.setFillAfter(true);
        panelView.startAnimation(panelAnimation);
    }

    /**
     * True whenever the model carries a non-null video Uri.
     */
    public final boolean hasVideo() {
        return uiModel.getVideoUri() != null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onCreateDialog runs after onCreate, so uiModel is already set when the views below are
        // filled.
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Pixaloop_AutomateDialog);
        dialog.setContentView(R.layout.dialog_automate);

        dialogView = dialog.findViewById(R.id.root);
        panelView = dialogView.findViewById(R.id.panel);
        overlayView = dialogView.findViewById(R.id.overlay);
        //noinspection ConstantConditions
        overlayView.setOnClickListener(OnSingleClickListener.wrap(
                new AutomateDialogClickListener(this, 0)
        ));

        //attach close button
        //noinspection ConstantConditions
        Toolbar toolbar = dialogView.findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.automate_close_button)
                .setOnClickListener(OnSingleClickListener.wrap(
                        new AutomateDialogClickListener(this, 2)
                ));
        ((AppCompatActivity)requireActivity()).setSupportActionBar(toolbar);

        //show progress only until the thumbnail or video start
        //noinspection ConstantConditions
        progressBar = dialogView.findViewById(R.id.progress_bar);
        // The progress bar stays visible until the thumbnail load decides it can be hidden.
        progressBar.setVisibility(View.VISIBLE);

        //set thumbnail image
        //noinspection ConstantConditions
        thumbnailView = dialogView.findViewById(R.id.automate_thumbnail);
        // Glide is skipped for a null or empty thumbnail Uri, leaving the thumbnail view in its
        // layout state.
        if (uiModel.getThumbnailUri() != null) {
            if (!uiModel.getThumbnailUri().toString().isEmpty()) {
                Glide.with(this)
                        .load(uiModel.getThumbnailUri())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                showErrorDialog();
                                // Returning false lets Glide continue its normal failure handling
                                // on the target after the error alert is shown.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Hides progress when there is no video to wait for or playback
                                // has already started; otherwise the video path is left to hide
                                // it.
                                if (!hasVideo() || videoStarted) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .into(thumbnailView);
                thumbnailView.setVisibility(View.VISIBLE);
            }
        }

        //set up the video view, hidden until playback starts
        //noinspection ConstantConditions
        videoView = dialogView.findViewById(R.id.automate_video);
        // The video stays hidden until startVideo; setZOrderMediaOverlay moves its surface into
        // the media-overlay layer, above ordinary SurfaceViews but still behind the window.
        videoView.setVisibility(View.GONE);
        videoView.setZOrderMediaOverlay(true);

        //noinspection ConstantConditions
        TextView descriptionView = dialogView.findViewById(R.id.automate_description);
        // An empty or null description hides its view instead of leaving a blank line.
        if (Strings.isNullOrEmpty(uiModel.getProjectDescription())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(uiModel.getProjectDescription());
        }

        //noinspection ConstantConditions
        TextView requirements = dialogView.findViewById(R.id.automate_requirements);
        if (Strings.isNullOrEmpty(uiModel.getProjectRequirements())) {
            requirements.setVisibility(View.GONE);
        } else {
            // The requirements text is prefixed with a resource string and one space; a prefix of
            // "Needs" and requirements of "a face" show "Needs a face".
            requirements.setText(requireContext().getString(R.string.automate_requirements) + " " + uiModel.getProjectRequirements());
        }

        dialogView.findViewById(R.id.start_button).setOnClickListener(OnSingleClickListener.wrap(new AutomateDialogClickListener(this, 1)));

        return dialog;
    }
}
