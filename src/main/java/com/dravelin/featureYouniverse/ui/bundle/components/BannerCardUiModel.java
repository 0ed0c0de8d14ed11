/*
 * Describes the resources shown on a banner card. Three fixed subclasses each expose one shared
 * instance, and each passes its raw, drawable, title and description resource ids to the abstract
 * base, which also sets the label. All ids are public final ints, so a card cannot change once it
 * is built.
 */
package com.dravelin.featureYouniverse.ui.bundle.components;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.R;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public abstract class BannerCardUiModel {
    public final int imageRes;
    public final int titleRes;
    public final int labelRes;
    public final int descriptionRes;
    public final int iconRes;

    /**
     * Arguments are stored in the order given, so each subclass's first value, an R.raw resource,
     * lands in iconRes and its R.drawable resource lands in imageRes.
     */
    public BannerCardUiModel(int iconRes, int imageRes, int titleRes, int descriptionRes) {
        this.iconRes = iconRes;
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        // Every banner shows the same label string resource.
        this.labelRes = R.string.youniverse_banner_label;
        this.descriptionRes = descriptionRes;
    }

    @StabilityInferred(parameters = 0)
    public static final class School extends BannerCardUiModel {
        @NotNull
        public static final School instance = new School();

        public School() {
            super(R.raw.ai_loading, R.drawable.ic_youniverse_banner_school, R.string.youniverse_banner_title, R.string.youniverse_banner_description);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Sitcom extends BannerCardUiModel {
        @NotNull
        public static final Sitcom instance = new Sitcom();

        public Sitcom() {
            super(R.raw.youniverse_banner_sitcom_video, R.drawable.ic_youniverse_banner_sitcom, R.string.youniverse_banner_title, R.string.youniverse_banner_description);
        }
    }

    /**
     * School and Sitcom share one title and description string, while Dnd supplies its own pair.
     */
    @StabilityInferred(parameters = 0)
    public static final class Dnd extends BannerCardUiModel {
        @NotNull
        public static final Dnd instance = new Dnd();

        public Dnd() {
            super(R.raw.whats_new_avatars_video, R.drawable.ic_youniverse_banner_dnd, R.string.youniverse_banner_dnd_title, R.string.youniverse_banner_dnd_description);
        }
    }
}
