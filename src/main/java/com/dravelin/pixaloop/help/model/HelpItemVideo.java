/*
 * Is a help row for one video: its id, the video's Uri, and resource ids for its title,
 * description and thumbnail. The builder gathers these through chained setters, and build copies
 * them into a fixed item. Changing or reusing the builder afterwards leaves items already built
 * untouched.
 */
package com.dravelin.pixaloop.help.model;

import android.net.Uri;

/** A help video: its address, title, description and the thumbnail shown until it plays. */
public final class HelpItemVideo extends HelpItem {
    private final int id;
    private final Uri videoUri;
    private final int titleResId;
    private final int descriptionResId;
    private final int thumbnailResId;

    /**
     * Package-private, so items come from the builder. Any int left unset there is 0, and an unset
     * Uri is null.
     */
    HelpItemVideo(Builder builder) {
        this.id = builder.id;
        this.videoUri = builder.videoUri;
        this.titleResId = builder.titleResId;
        this.descriptionResId = builder.descriptionResId;
        this.thumbnailResId = builder.thumbnailResId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Is null when the builder never set a Uri.
     */
    public Uri getVideoUri() {
        return videoUri;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    /**
     * Each setter returns the builder itself so calls chain. Setting a value twice keeps the last
     * one.
     */
    public static final class Builder {
        int id;
        Uri videoUri;
        int titleResId;
        int descriptionResId;
        int thumbnailResId;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setVideoUri(Uri videoUri) {
            this.videoUri = videoUri;
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setDescriptionResId(int descriptionResId) {
            this.descriptionResId = descriptionResId;
            return this;
        }

        public Builder setThumbnailResId(int thumbnailResId) {
            this.thumbnailResId = thumbnailResId;
            return this;
        }

        /**
         * Makes a new item from the builder's current values on each call, so one builder can
         * produce several differing items.
         */
        public HelpItemVideo build() {
            return new HelpItemVideo(this);
        }
    }
}
