/*
 * Supplies the help screen's items. There are ten video entries, each with an id, a video URI read
 * from a string resource, and title, description and thumbnail resources, followed by one app-logo
 * entry. The list is built on the first getHelpItems call, and the same list object is returned
 * after that. The repository is used only for its context, to resolve the video URL strings.
 * canShowError is shared with the video error listener, which reads and clears it while holding a
 * lock on the fragment.
 */
package com.dravelin.pixaloop.help.view;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.help.model.HelpItem;
import com.dravelin.pixaloop.help.model.HelpItemAppLogo;
import com.dravelin.pixaloop.help.model.HelpItemVideo;
import com.dravelin.pixaloop.help.repository.HelpItemsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * As a ViewModel it outlives configuration changes, so the cached list and the error flag persist
 * across rotations.
 */
public class HelpViewModel extends ViewModel {

    /**
     * Only its context is read, through getResources, when building video URIs.
     */
    public final HelpItemsRepository repository;
    /**
     * Null means the list is not built yet. Once set it is never cleared here, so callers get the
     * same mutable list each time and any change they make to it persists.
     */
    public ArrayList<HelpItem> cachedItems = null;
    /**
     * Starts true. VideoErrorListener sets it false and nothing here sets it back, so only a new
     * view model allows another dialog.
     */
    public boolean canShowError = true;

    public HelpViewModel(HelpItemsRepository repository) {
        this.repository = repository;
    }

    /**
     * Builds the list lazily. The order of the add calls is the order of the result: indices 0 to
     * 9 are the videos and index 10 is the logo.
     */
    public final List<HelpItem> getHelpItems() {
        if (cachedItems == null) {
            ArrayList<HelpItem> items = new ArrayList<>();

            HelpItemVideo.Builder videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_camera);
            // Reads the URL string and parses it without checking it. Uri.parse does not validate
            // its input, so a malformed string only shows up when the video is played.
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_camera_url)));
            videoBuilder.setTitleResId(R.string.help_video_camera_title);
            videoBuilder.setDescriptionResId(R.string.help_video_camera_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_camera_thumbnail);
            items.add(videoBuilder.build());

            // A new builder for each entry, so nothing set for the previous video carries over.
            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_animate);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_animate_url)));
            videoBuilder.setTitleResId(R.string.help_video_animate_title);
            videoBuilder.setDescriptionResId(R.string.help_video_animate_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_animate_thumbnail);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_loop);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_loop_url)));
            videoBuilder.setTitleResId(R.string.help_video_loop_title);
            videoBuilder.setDescriptionResId(R.string.help_video_loop_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_loop_thumbnail);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_stabilize);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_stabilize_url)));
            videoBuilder.setTitleResId(R.string.help_video_stabilize_title);
            videoBuilder.setDescriptionResId(R.string.help_video_stabilize_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_stabilize_thumbnail);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_export);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_export_url)));
            videoBuilder.setTitleResId(R.string.help_video_export_title);
            videoBuilder.setDescriptionResId(R.string.help_video_export_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_export_thumbnail);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_mask);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_mask_url)));
            videoBuilder.setTitleResId(R.string.help_video_mask_title);
            videoBuilder.setDescriptionResId(R.string.help_video_mask_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_mask_thumbnail);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_sky);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_sky_url)));
            videoBuilder.setTitleResId(R.string.help_video_sky_title);
            videoBuilder.setDescriptionResId(R.string.help_video_sky_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_sky_thumbnail);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_sky_replacement);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_sky_replacement_url)));
            // Unlike the other entries, the title comes from the feature's own string rather than
            // a help_video title.
            videoBuilder.setTitleResId(R.string.feature_sky_title);
            videoBuilder.setDescriptionResId(R.string.help_video_sky_replacement_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_sky_replacement_thumbnail);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_overlays);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_overlays_url)));
            videoBuilder.setTitleResId(R.string.help_video_overlays_title);
            videoBuilder.setDescriptionResId(R.string.help_video_overlays_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_overlays_thumbnail);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(R.id.help_video_element);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(R.string.help_video_element_url)));
            videoBuilder.setTitleResId(R.string.help_video_element_title);
            videoBuilder.setDescriptionResId(R.string.help_video_element_description);
            videoBuilder.setThumbnailResId(R.drawable.help_video_element_thumbnail);
            items.add(videoBuilder.build());

            // The logo entry takes the builder's defaults for its id and image and has no video
            // URI.
            HelpItemAppLogo.Builder logoBuilder = HelpItemAppLogo.builder();
            logoBuilder.setDefaultId();
            logoBuilder.setDefaultLogo();
            items.add(logoBuilder.build());

            // Assigned only after every entry is built. If a resource lookup throws, the cache
            // stays null and the next call starts over.
            cachedItems = items;
        }
        return cachedItems;
    }
}
