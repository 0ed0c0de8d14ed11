/*
 * Models one item of an intro preview as either a still image or a video. Both kinds are
 * identified by int values. Each subclass passes its main value up to the abstract base, so the
 * shared mediaPath field can be read without knowing the kind. Equality, hashing and text form are
 * value-based, so two items built from the same ints compare equal.
 */
package com.dravelin.featureYouniverse.ui.preview.data;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ComposeLayoutHelper;
import unnamed.StringUtils;

@StabilityInferred
public abstract class IntroPreviewItem {
    /**
     * Set once by the subclass constructor: it holds imagePath for an Image and videoPath for a
     * Video, never the placeholder.
     */
    public final int mediaPath;

    @StabilityInferred
    public static final class Image extends IntroPreviewItem {
        public final int imagePath;

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test rejects null and every Video, so an Image and a Video built from
            // the same int are never equal.
            if (!(o instanceof Image)) {
                return false;
            }
            Image that = (Image) o;
            // Only imagePath is compared; mediaPath needs no separate check because the
            // constructor always sets it to the same value.
            return imagePath == that.imagePath;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(imagePath);
        }

        @Override
        @NotNull
        public final String toString() {
            // The text is built from a builder started with the "Image(imagePath=" prefix, the int
            // value and a closing parenthesis, all handed to the helpers.
            return ComposeLayoutHelper.appendAndClose(StringUtils.builderOf("Image(imagePath="), imagePath, ')');
        }

        public Image(int imagePath) {
            super(imagePath);
            this.imagePath = imagePath;
        }
    }

    @StabilityInferred
    public static final class Video extends IntroPreviewItem {
        public final int placeHolderImagePath;
        public final int videoPath;

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Video)) {
                return false;
            }
            Video that = (Video) o;
            // Both ints must match; two videos with the same videoPath but different placeholders
            // are unequal.
            if (this.videoPath != that.videoPath) {
                return false;
            }
            return this.placeHolderImagePath == that.placeHolderImagePath;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns its argument, so the result is 31 * videoPath +
            // placeHolderImagePath, with int overflow wrapping: videoPath 2 and placeholder 5 give
            // 67.
            return Integer.hashCode(this.placeHolderImagePath) + (Integer.hashCode(this.videoPath) * 31);
        }

        @Override
        @NotNull
        public final String toString() {
            StringBuilder y = StringUtils.builderOf("Video(videoPath=");
            y.append(this.videoPath);
            y.append(", placeHolderImagePath=");
            return ComposeLayoutHelper.appendAndClose(y, this.placeHolderImagePath, ')');
        }

        public Video(int videoPath, int placeHolderImagePath) {
            // The base mediaPath gets the video value, not the placeholder.
            super(videoPath);
            this.videoPath = videoPath;
            this.placeHolderImagePath = placeHolderImagePath;
        }
    }

    public IntroPreviewItem(int mediaPath) {
        this.mediaPath = mediaPath;
    }
}
