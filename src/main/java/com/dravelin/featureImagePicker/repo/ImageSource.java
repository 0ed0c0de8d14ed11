/*
 * Supplies image buckets as a non-null map with string keys, through one getter.
 */
package com.dravelin.featureImagePicker.repo;

import com.dravelin.featureImagePicker.data.ImageBucket;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ImageSource {
   @NotNull
   Map<String, ImageBucket> getBuckets();
}
