package com.dravelin.pixaloop.help.view;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.dravelin.pixaloop.help.model.HelpItem;
import com.dravelin.pixaloop.help.model.HelpItemAppLogo;
import com.dravelin.pixaloop.help.model.HelpItemVideo;
import com.dravelin.pixaloop.help.repository.HelpItemsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the help screen's item list once per view model and hands back the same list on every
 * later call.
 */
public class HelpViewModel extends ViewModel {

    public final HelpItemsRepository repository;
    /**
     * Null until the first getHelpItems call, then always the same list instance. Changes a caller
     * makes to it stay for later calls.
     */
    public ArrayList<HelpItem> cachedItems = null;
    /**
     * Cleared by VideoErrorListener on the first playback error, so the error dialog appears at
     * most once for this view model.
     */
    public boolean canShowError = true;

    public HelpViewModel(HelpItemsRepository repository) {
        this.repository = repository;
    }

    public final List<HelpItem> getHelpItems() {
        if (cachedItems == null) {
            // Items keep the order they are added in: ten videos, then the app logo last.
            ArrayList<HelpItem> items = new ArrayList<>();

            HelpItemVideo.Builder videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362720);
            // The video address comes from a string resource read through the repository's
            // context. Resources.getString throws if the id is missing, and Uri.parse does not
            // check the text.
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887514)));
            videoBuilder.setTitleResId(2131887500);
            videoBuilder.setDescriptionResId(2131887499);
            videoBuilder.setThumbnailResId(2131231553);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362713);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887508)));
            videoBuilder.setTitleResId(2131887494);
            videoBuilder.setDescriptionResId(2131887493);
            videoBuilder.setThumbnailResId(2131231551);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362721);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887515)));
            videoBuilder.setTitleResId(2131887521);
            videoBuilder.setDescriptionResId(2131887520);
            videoBuilder.setThumbnailResId(2131231560);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362716);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887510)));
            videoBuilder.setTitleResId(2131887502);
            videoBuilder.setDescriptionResId(2131887501);
            videoBuilder.setThumbnailResId(2131231554);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362723);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887517)));
            videoBuilder.setTitleResId(2131887496);
            videoBuilder.setDescriptionResId(2131887495);
            videoBuilder.setThumbnailResId(2131231562);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362717);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887511)));
            videoBuilder.setTitleResId(2131887506);
            videoBuilder.setDescriptionResId(2131887505);
            videoBuilder.setThumbnailResId(2131231555);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362718);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887512)));
            videoBuilder.setTitleResId(2131887504);
            videoBuilder.setDescriptionResId(2131887503);
            videoBuilder.setThumbnailResId(2131231556);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362722);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887516)));
            videoBuilder.setTitleResId(2131887753);
            videoBuilder.setDescriptionResId(2131887522);
            videoBuilder.setThumbnailResId(2131231561);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362719);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887513)));
            videoBuilder.setTitleResId(2131887519);
            videoBuilder.setDescriptionResId(2131887518);
            videoBuilder.setThumbnailResId(2131231559);
            items.add(videoBuilder.build());

            videoBuilder = HelpItemVideo.builder();
            videoBuilder.setId(2131362715);
            videoBuilder.setVideoUri(Uri.parse(repository.context.getResources().getString(2131887509)));
            videoBuilder.setTitleResId(2131887498);
            videoBuilder.setDescriptionResId(2131887497);
            videoBuilder.setThumbnailResId(2131231552);
            items.add(videoBuilder.build());

            // The logo item uses its builder's defaults for both id and logo and always ends the
            // list.
            HelpItemAppLogo.Builder logoBuilder = HelpItemAppLogo.builder();
            logoBuilder.setDefaultId();
            logoBuilder.setDefaultLogo();
            items.add(logoBuilder.build());

            // Assigned only once the list is complete, so an exception while building leaves the
            // cache null and the next call builds again.
            cachedItems = items;
        }
        return cachedItems;
    }
}
