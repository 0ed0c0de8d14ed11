/*
 * Reacts to MediaPlayer info events for one item of the automate projects list. When the first
 * video frame renders, it turns on looping. If that item's video view is still the adapter's
 * active one, it also starts playback through the adapter, nudges the list one pixel sideways and
 * hides the item's thumbnail.
 */
package com.dravelin.pixaloop.projects.view;

import android.media.MediaPlayer;
import android.view.View;

import java.util.Objects;

public final class AutomateVideoRenderListener implements MediaPlayer.OnInfoListener {
    public final ProjectsFragment.AutomateProjectsAdapter adapter;
    public final ProjectsFragment.AutomateProjectsAdapter.ProjectInfoItemViewHolder holder;

    public AutomateVideoRenderListener(ProjectsFragment.AutomateProjectsAdapter adapter,
            ProjectsFragment.AutomateProjectsAdapter.ProjectInfoItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        ProjectsFragment.AutomateProjectsAdapter adapter = this.adapter;
        ProjectsFragment.AutomateProjectsAdapter.ProjectInfoItemViewHolder itemViewHolder = this.holder;
        Objects.requireNonNull(adapter);
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            mp.setLooping(true);
            // Another item may have become active since this player was prepared, so only the
            // current one is started and loses its thumbnail; looping above is set either way, and
            // false is always returned.
            if (adapter.activeVideoView == itemViewHolder.videoView) {
                adapter.startVideo();
                adapter.recyclerView.scrollBy(1, 0);
                itemViewHolder.thumbnailView.setVisibility(View.GONE);
            }
        }

        return false;
    }
}
