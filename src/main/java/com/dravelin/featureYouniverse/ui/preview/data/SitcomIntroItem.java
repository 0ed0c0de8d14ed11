/*
 * Represents intro entries as two final subclasses of an abstract base that keeps one int,
 * resourcePath: Image wraps a caller-given int, while Video takes no arguments and fills its
 * fields from fixed constants. Each subclass compares, hashes and prints only its own fields, so
 * its equals and hashCode agree.
 */
package com.dravelin.featureYouniverse.ui.preview.data;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ComposeUpdaters;
import unnamed.ResourceUriBuilder;

@StabilityInferred
public abstract class SitcomIntroItem {
   /**
    * Set once by the subclass constructor; neither subclass reads it in equals or hashCode.
    */
   public final int resourcePath;

   public SitcomIntroItem(int resourcePath) {
      this.resourcePath = resourcePath;
   }

   @StabilityInferred
   public static final class Image extends SitcomIntroItem {
      public final int imagePath;

      public Image(int imagePath) {
         // Passing the same value up keeps resourcePath equal to imagePath for every Image.
         super(imagePath);
         this.imagePath = imagePath;
      }

      @Override
      public final boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SitcomIntroItem.Image)) {
            return false;
         } else {
            SitcomIntroItem.Image image = (SitcomIntroItem.Image)other;
            return this.imagePath == image.imagePath;
         }
      }

      @Override
      public final int hashCode() {
         return Integer.hashCode(this.imagePath);
      }

      @Override
      @NotNull
      public final String toString() {
         return ComposeUpdaters.appendAndBuild(ResourceUriBuilder.startBuilder("Image(imagePath="), this.imagePath, ')');
      }
   }

   @StabilityInferred
   public static final class Video extends SitcomIntroItem {
      public final int placeHolderImagePath;
      public final int videoPath;

      /**
       * Every Video holds the same constants, so any two Video objects are equal and hash alike;
       * resourcePath matches videoPath.
       */
      public Video() {
         super(2131820603);
         this.videoPath = 2131820603;
         this.placeHolderImagePath = 2131231769;
      }

      @Override
      public final boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SitcomIntroItem.Video)) {
            return false;
         } else {
            SitcomIntroItem.Video video = (SitcomIntroItem.Video)other;
            if (this.videoPath != video.videoPath) {
               return false;
            } else {
               return this.placeHolderImagePath == video.placeHolderImagePath;
            }
         }
      }

      @Override
      public final int hashCode() {
         int hash = Integer.hashCode(this.videoPath);
         // Combines the two fields by multiplying the first by 31 and adding the second; with
         // videoPath 1 and placeholder 2 this gives 33, and large values wrap around in int
         // arithmetic.
         return hash * 31 + Integer.hashCode(this.placeHolderImagePath);
      }

      @Override
      @NotNull
      public final String toString() {
         return ComposeUpdaters.appendAndBuild(
               ResourceUriBuilder.startBuilder("Video(videoPath=").append(this.videoPath).append(", placeHolderImagePath="),
               this.placeHolderImagePath,
               ')');
      }
   }
}
