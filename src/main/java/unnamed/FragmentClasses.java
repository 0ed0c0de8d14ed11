package unnamed;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.imports.music.MusicImportRootFragment;

/**
 * Fragment factories the edit screen places: the music import opened from the music tool.
 */
public final class FragmentClasses {
    private FragmentClasses() {}

    public static final FragmentUtils.FragmentFactory musicImportRootFactory = MusicImportRootFragment::new;
}
