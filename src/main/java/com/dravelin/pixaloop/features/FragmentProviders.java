/*
 * Holds the factories for the import screen's fragments, each building a new fragment when called.
 * Two are plain constructor references. The gallery factory also attaches an argument bundle
 * naming the asset type the fragment should list.
 */
package com.dravelin.pixaloop.features;

import android.os.Bundle;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.imports.music.MusicAssetsFragment;
import com.dravelin.pixaloop.imports.view.AssetType;
import com.dravelin.pixaloop.imports.view.ImportFromShareIntentFragment;
import com.dravelin.pixaloop.imports.view.ImportRootFragment;

/**
 * The import screen's fragments, each made new when placed.
 */
public final class FragmentProviders {
    /**
     * Private, so the holder is never instantiated and only its static factories are used.
     */
    private FragmentProviders() {}

    public static final FragmentUtils.FragmentFactory importFromShareIntent = ImportFromShareIntentFragment::new;

    public static final FragmentUtils.FragmentFactory importRoot = ImportRootFragment::new;

    /** The music import's video page grid: the selected album's gallery videos. */
    public static final FragmentUtils.FragmentFactory ASSETS_GALLERY = () -> {
        MusicAssetsFragment fragment = new MusicAssetsFragment();
        Bundle arguments = new Bundle();
        // Arguments set through setArguments stay with the fragment when the system recreates it,
        // so the asset type survives recreation.
        arguments.putSerializable("assets_type_key", AssetType.GALLERY_VIDEO);
        fragment.setArguments(arguments);
        return fragment;
    };
}
