package com.dravelin.pixaloop.imports.view;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.imports.ocean.model.AllSizes;
import com.dravelin.pixaloop.imports.ocean.model.Results;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One importable asset (a gallery image, video or audio file, or an image search result) with the
 * sources it can be imported from, e.g. the sizes of a search result.
 */
public final class AssetItem {
    private final String id;
    private final AssetType type;
    private final List<AssetSourceInfo> sources;
    private final long durationMs;
    @Nullable private final String title;
    @Nullable private final String artist;
    @Nullable private final String album;
    private final boolean hasAudio;

    public AssetItem(String id, AssetType type, List<AssetSourceInfo> sources, long durationMs) {
        this(id, type, sources, durationMs, null, null, null, false);
    }

    /** A gallery video or audio file, with what the music import lists of it. */
    public AssetItem(String id, AssetType type, List<AssetSourceInfo> sources, long durationMs,
                     @Nullable String title, @Nullable String artist, @Nullable String album, boolean hasAudio) {
        this.id = id;
        this.type = type;
        this.sources = Collections.unmodifiableList(new ArrayList<>(sources));
        this.durationMs = durationMs;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.hasAudio = hasAudio;
    }

    /** A gallery image at uri, such as one shared to the app, with that uri as its only source. */
    public static AssetItem fromUri(Uri uri) {
        return new AssetItem(uri.toString(), AssetType.GALLERY_IMAGE,
                Collections.singletonList(new AssetSourceInfo(uri, 0, AssetType.GALLERY_IMAGE.ordinal())), 0);
    }

    /** One item per search result; its sizes become its sources, in the order given. */
    public static List<AssetItem> fromOceanResults(Results[] results) {
        List<AssetItem> items = new ArrayList<>();
        if (results == null) {
            return items;
        }
        for (Results result : results) {
            List<AssetSourceInfo> sources = new ArrayList<>();
            AllSizes[] sizes = result.getAllSizes();
            for (int i = 0; sizes != null && i < sizes.length; i++) {
                sources.add(new AssetSourceInfo(Uri.parse(sizes[i].getUrl()), i, AssetType.OCEAN_IMAGE.ordinal()));
            }
            // A result with no size cannot be imported.
            if (!sources.isEmpty()) {
                items.add(new AssetItem(result.getId(), AssetType.OCEAN_IMAGE, sources, 0));
            }
        }
        return items;
    }

    public String getId() {
        return id;
    }

    public AssetType getType() {
        return type;
    }

    public List<AssetSourceInfo> getSources() {
        return sources;
    }

    public long getDurationMs() {
        return durationMs;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getArtist() {
        return artist;
    }

    @Nullable
    public String getAlbum() {
        return album;
    }

    /** Whether a video has a sound track. */
    public boolean hasAudio() {
        return hasAudio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AssetItem)) return false;
        AssetItem other = (AssetItem) o;
        return durationMs == other.durationMs && Objects.equals(id, other.id)
                && type == other.type && sources.equals(other.sources) && hasAudio == other.hasAudio
                && Objects.equals(title, other.title) && Objects.equals(artist, other.artist)
                && Objects.equals(album, other.album);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, sources, durationMs);
    }

    @Override
    public String toString() {
        return "AssetItem{id=" + id + ", type=" + type + ", sources=" + sources + "}";
    }

    /** One place an asset can be read from; order ranks the sources of one item (e.g. by size). */
    public static final class AssetSourceInfo {
        public final Uri uri;
        public final int order;
        public final int sourceType;
        /** The source's size in pixels, 0 where unknown. */
        public final int width;
        public final int height;

        public AssetSourceInfo(Uri uri, int order, int sourceType) {
            this.uri = uri;
            this.order = order;
            this.sourceType = sourceType;
            this.width = 0;
            this.height = 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AssetSourceInfo)) return false;
            AssetSourceInfo other = (AssetSourceInfo) o;
            return order == other.order && sourceType == other.sourceType && Objects.equals(uri, other.uri);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uri, order, sourceType);
        }

        @Override
        public String toString() {
            return "AssetSourceInfo{uri=" + uri + ", order=" + order + "}";
        }
    }
}
