/*
 * Hilt view model that exposes a fixed list of sitcom intro items. The list is built once in the
 * constructor and never reassigned.
 */
package com.dravelin.featureYouniverse.ui.preview;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.dravelin.featureYouniverse.R;
import com.dravelin.featureYouniverse.ui.preview.data.SitcomIntroItem;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class YouniverseSitcomIntroViewModel extends ViewModel {
    @NotNull
    public final List<SitcomIntroItem> introItems;

    public static final class Companion {
    }

    @Inject
    public YouniverseSitcomIntroViewModel() {
        // Items are ordered with the Video item first, followed by the images using drawables 01
        // through 04. The field is final and is set only here.
        this.introItems = CollectionsKt.K(new SitcomIntroItem[]{new SitcomIntroItem.Video(), new SitcomIntroItem.Image(R.drawable.image_sitcom_intro_item_01), new SitcomIntroItem.Image(R.drawable.image_sitcom_intro_item_02), new SitcomIntroItem.Image(R.drawable.image_sitcom_intro_item_03), new SitcomIntroItem.Image(R.drawable.image_sitcom_intro_item_04)});
    }
}
