/*
 * Models the JSON body of an image search response: an array of Results plus paging counts and
 * quota fields, filled by Gson from snake_case keys. Only results, total pages and total results
 * have getters. The page, quota and result-count fields are read only by equals, hashCode and
 * toString. Equality compares every field and compares the arrays element by element, so two
 * separately parsed bodies with the same content are equal.
 */
package com.dravelin.pixaloop.imports.ocean.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class OceanSearchResult {

    /**
     * Stays null when the key is absent from the JSON; equals, hashCode and toString all accept a
     * null array.
     */
    @SerializedName("results")
    private Results[] results;
    /**
     * Boxed Integer fields stay null rather than zero when a key is absent, which is why each
     * comparison below checks for null before calling equals.
     */
    @SerializedName("page")
    private Integer page;
    @SerializedName("total_pages")
    private Integer totalPages;
    @SerializedName("quota_reset")
    private String quotaReset;
    @SerializedName("quota_left")
    private Integer quotaLeft;
    @SerializedName("quota_limit")
    private Integer quotaLimit;
    @SerializedName("result_count")
    private Integer resultCount;
    @SerializedName("total_results")
    private Integer totalResults;

    public final Results[] getResults() {
        return results;
    }

    public final Integer getTotalPages() {
        return totalPages;
    }

    public final Integer getTotalResults() {
        return totalResults;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OceanSearchResult that = (OceanSearchResult) o;

        // Arrays.equals compares the lengths and then each pair of elements through
        // Results.equals, so two different array instances with matching contents count as equal.
        if (!Arrays.equals(results, that.results)) return false;
        if (page != null ? !page.equals(that.page) : that.page != null) return false;
        if (totalPages != null ? !totalPages.equals(that.totalPages) : that.totalPages != null)
            return false;
        if (quotaReset != null ? !quotaReset.equals(that.quotaReset) : that.quotaReset != null)
            return false;
        if (quotaLeft != null ? !quotaLeft.equals(that.quotaLeft) : that.quotaLeft != null)
            return false;
        if (quotaLimit != null ? !quotaLimit.equals(that.quotaLimit) : that.quotaLimit != null)
            return false;
        if (resultCount != null ? !resultCount.equals(that.resultCount) : that.resultCount != null)
            return false;
        return totalResults != null ? totalResults.equals(that.totalResults) : that.totalResults == null;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with Arrays.hashCode so that it agrees with the element-wise equals; each
        // null boxed field contributes 0.
        int result = Arrays.hashCode(results);
        result = 31 * result + (page != null ? page.hashCode() : 0);
        result = 31 * result + (totalPages != null ? totalPages.hashCode() : 0);
        result = 31 * result + (quotaReset != null ? quotaReset.hashCode() : 0);
        result = 31 * result + (quotaLeft != null ? quotaLeft.hashCode() : 0);
        result = 31 * result + (quotaLimit != null ? quotaLimit.hashCode() : 0);
        result = 31 * result + (resultCount != null ? resultCount.hashCode() : 0);
        result = 31 * result + (totalResults != null ? totalResults.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OceanSearchResult{" +
                "results=" + Arrays.toString(results) +
                ", page=" + page +
                ", totalPages=" + totalPages +
                ", quotaReset='" + quotaReset + '\'' +
                ", quotaLeft=" + quotaLeft +
                ", quotaLimit=" + quotaLimit +
                ", resultCount=" + resultCount +
                ", totalResults=" + totalResults +
                '}';
    }
}
