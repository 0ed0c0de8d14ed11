package com.dravelin.pixaloop.features;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.imports.view.ImportFromShareIntentFragment;
import com.dravelin.pixaloop.imports.view.ImportRootFragment;

/**
 * The import screen's fragments, each made new when placed.
 */
public final class FragmentProviders {
    private FragmentProviders() {}

    public static final FragmentUtils.FragmentFactory importFromShareIntent = ImportFromShareIntentFragment::new;

    public static final FragmentUtils.FragmentFactory importRoot = ImportRootFragment::new;
}
