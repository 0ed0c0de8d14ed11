/*
 * Waits for a help video's first rendered frame, then turns on looping and hides the row's
 * thumbnail and progress views.
 */
package com.dravelin.pixaloop.help.view;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final HelpFragment.HelpItemsAdapter.VideoItemViewHolder holder;

    public VideoInfoListener(HelpFragment.HelpItemsAdapter.VideoItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            mediaPlayer.setLooping(true);
            holder.thumbnailView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
        }
        // Returning false marks the event as not handled. Every other info code passes through
        // untouched.
        return false;
    }
}
