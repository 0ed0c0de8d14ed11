/*
 * Contract for getting the ImageItem list of a given AvatarPack; because it extends Parcelable, an
 * implementation can travel in a Bundle.
 */
package com.dravelin.featureYouniverse.ui.bundle.data;

import android.os.Parcelable;

import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack;
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AvatarCarouselImageProvider extends Parcelable {
    @NotNull
    List<ImageItem> getImagesForPack(@NotNull AvatarPack avatarPack);

}
