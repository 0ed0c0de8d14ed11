/*
 * onCreate reads the model; onViewCreated fills the texts and buttons and wires the video's info,
 * error and completion listeners; onResume starts the video and onPause pauses it. The views found
 * in onViewCreated are kept in fields, so playVideo and onVideoError need that step to have run.
 * Clicks on the buttons, the close view and the root view all go to WhatsNewClickListener, each
 * with its own int.
 */
package com.dravelin.pixaloop.whatsNew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.google.common.base.Strings;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatDialogFragment;
import unnamed.WhatsNewClickListener;
import unnamed.WhatsNewCompletionListener;
import unnamed.WhatsNewDismissListener;
import unnamed.WhatsNewVideoErrorListener;
import unnamed.WhatsNewVideoInfoListener;

/**
 * Shows a {@link WhatsNewUiModel} (read from the arguments under "whats_new_model_key"): its video
 * looping over its poster image, title, subtitle and up to two buttons. Both buttons dismiss the
 * dialog unless their owner sets another listener.
 */
public class WhatsNewDialog extends DaggerAppCompatDialogFragment {
    public static final int DEFAULT_ARG = 0;

    public interface OnClickListener {
        void onClick(WhatsNewDialog dialog);
    }

    @Inject
    public AnalyticsEventManager analyticsEventManager;

    /**
     * Never null after onCreate, which replaces a missing model with an empty one.
     */
    public WhatsNewUiModel model;
    public OnClickListener primaryClickListener = new WhatsNewDismissListener(this, 0);
    public OnClickListener secondaryClickListener = new WhatsNewDismissListener(this, 1);

    public VideoView videoView;
    public ImageView posterImage;
    public View loadingView;
    /** True once the video has drawn its first frame and the poster is hidden. */
    public boolean videoPending = false;

    public void setPrimaryClickListener(OnClickListener listener) {
        this.primaryClickListener = listener;
    }

    public void setSecondaryClickListener(OnClickListener listener) {
        this.secondaryClickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the dialog was created without an arguments bundle; a
        // bundle without the model falls back to an empty model, whose null fields leave both
        // texts empty, hide both buttons and hide the loading view.
        model = requireArguments().getParcelable("whats_new_model_key");
        if (model == null) {
            model = WhatsNewUiModel.newBuilder().build();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_whats_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.whats_new_video);
        posterImage = view.findViewById(R.id.whats_new_poster);
        loadingView = view.findViewById(R.id.whats_new_loading);
        ((TextView) view.findViewById(R.id.whats_new_title)).setText(model.getTitle());
        ((TextView) view.findViewById(R.id.whats_new_subtitle)).setText(model.getSubTitle());
        bindButton(view.findViewById(R.id.whats_new_primary_button), model.getActionButtonText1(), 3);
        bindButton(view.findViewById(R.id.whats_new_secondary_button), model.getActionButtonText2(), 1);
        view.findViewById(R.id.whats_new_close).setOnClickListener(new WhatsNewClickListener(this, 2));
        // Clicks on the root view that no child consumes reach the click listener too.
        view.setOnClickListener(new WhatsNewClickListener(this, 0));
        if (model.getImageUri() != null) {
            posterImage.setImageURI(model.getImageUri());
        }
        if (model.getVideoUri() != null) {
            videoView.setOnInfoListener(new WhatsNewVideoInfoListener(this));
            videoView.setOnErrorListener(new WhatsNewVideoErrorListener(this));
            videoView.setOnCompletionListener(new WhatsNewCompletionListener(this));
            videoView.setVideoURI(model.getVideoUri());
        } else {
            // Without a video nothing loads, so the loading view is hidden right away.
            loadingView.setVisibility(View.GONE);
        }
    }

    /** A button without text stays hidden. */
    private void bindButton(Button button, @Nullable String text, int kind) {
        // Null and empty text both hide the button, so it gets no click listener.
        if (Strings.isNullOrEmpty(text)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
            button.setOnClickListener(new WhatsNewClickListener(this, kind));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, and playVideo seeks to 0 first, so coming back to the dialog
        // replays the video from its start rather than from where onPause left it.
        if (model.getVideoUri() != null) {
            playVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /** Starts the video from its beginning; the completion listener calls it again to loop. */
    public void playVideo() {
        videoView.seekTo(0);
        videoView.start();
    }

    /** Without its video the dialog keeps showing the poster image. */
    public void onVideoError() {
        videoPending = false;
        // GONE also frees the video view's layout space, unlike INVISIBLE.
        posterImage.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
    }

    public void dismissDialog() {
        // Allowing state loss lets the dismiss go through even after the activity saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
