/*
 * Parcelable contract that maps an AvatarPack to its ImageItem list. Implementers must return a
 * non-null list for a non-null pack.
 */
package com.dravelin.featureAvatar.ui.bundle.data;

import android.os.Parcelable;

import com.dravelin.featureAvatar.ui.bundleList.AvatarPack;
import com.dravelin.featureAvatar.ui.bundleList.ImageItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AvatarCarouselImageProvider extends Parcelable {
   @NotNull
   List<ImageItem> getImagesForPack(@NotNull AvatarPack avatarPack);
}
