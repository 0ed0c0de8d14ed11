/*
 * Models one search hit: an id, an array of AllSizes variants, a source id, an asset type and an
 * artist, all filled by Gson. Getters expose only the sizes, the artist and the id. The source id
 * and asset type are read only by equals, hashCode and toString, which all cover the five fields.
 */
package com.dravelin.pixaloop.imports.ocean.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Results {

    @SerializedName("id")
    private String id;
    /**
     * Each element carries one width, height and url; the array stays null if the key is missing.
     */
    @SerializedName("all_sizes")
    private AllSizes[] allSizes;
    @SerializedName("source_id")
    private String sourceId;
    @SerializedName("asset_type")
    private String assetType;
    @SerializedName("artist")
    private String artist;

    public final AllSizes[] getAllSizes() {
        return allSizes;
    }

    public final String getArtist() {
        return artist;
    }

    public final String getId() {
        return id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Results results = (Results) obj;

        if (id != null ? !id.equals(results.id) : results.id != null) return false;
        // The comparison goes element by element through AllSizes.equals, so two hits match only
        // if they have the same size variants in the same order.
        if (!Arrays.equals(allSizes, results.allSizes)) return false;
        if (sourceId != null ? !sourceId.equals(results.sourceId) : results.sourceId != null)
            return false;
        if (assetType != null ? !assetType.equals(results.assetType) : results.assetType != null)
            return false;
        return artist != null ? artist.equals(results.artist) : results.artist == null;
    }

    @Override
    public final int hashCode() {
        // A null id seeds the hash with 0; the 31 multiplier then folds in the size-array hash and
        // the remaining strings in declaration order.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(allSizes);
        result = 31 * result + (sourceId != null ? sourceId.hashCode() : 0);
        result = 31 * result + (assetType != null ? assetType.hashCode() : 0);
        result = 31 * result + (artist != null ? artist.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Results{" +
                "id='" + id + '\'' +
                ", allSizes=" + Arrays.toString(allSizes) +
                ", sourceId='" + sourceId + '\'' +
                ", assetType='" + assetType + '\'' +
                ", artist='" + artist + '\'' +
                '}';
    }
}
