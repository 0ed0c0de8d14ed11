package com.dravelin.pixaloop.features;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.audio.trim.AudioTrimFragment;

/**
 * The music import's fragments, each made new when placed: the trim screen of a picked track.
 */
public final class FragmentFactories {
    private FragmentFactories() {}

    public static final FragmentUtils.FragmentFactory AUDIO_TRIM = AudioTrimFragment::new;
}
