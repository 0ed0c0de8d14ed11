/*
 * Abstract value type for an image's file path and size. create builds the generated
 * implementation, which rejects null for both.
 */
package com.dravelin.common.utils.media.models;

import com.google.auto.value.AutoValue;
import com.dravelin.common.render.types.Size;
import com.dravelin.common.storage.FilePath;

@AutoValue
public abstract class ImageMetadata {
  public abstract FilePath getFilePath();
  public abstract Size getSize();

  public static ImageMetadata create(FilePath filePath, Size size) {
    return new AutoValue_ImageMetadata(filePath, size);
  }
}
