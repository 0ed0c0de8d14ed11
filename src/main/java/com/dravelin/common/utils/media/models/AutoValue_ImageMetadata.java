/*
 * Value implementation for image metadata, holding a file path and a pixel size. Both are required
 * to be non-null at construction, and equality, hashing and the string form are built from those
 * two fields.
 */
package com.dravelin.common.utils.media.models;

import com.dravelin.common.render.types.Size;
import com.dravelin.common.storage.FilePath;

import java.util.Objects;

import unnamed.Strings;

final class AutoValue_ImageMetadata extends ImageMetadata {
  public final FilePath filePath;
  public final Size size;

  public AutoValue_ImageMetadata(FilePath filePath, Size size) {
    // A null argument fails here with a NullPointerException that names the field, so equals and
    // hashCode can dereference both fields without further checks.
    Objects.requireNonNull(filePath, "Null filePath");
    this.filePath = filePath;
    Objects.requireNonNull(size, "Null size");
    this.size = size;
  }

  @Override
  public final FilePath getFilePath() {
    return filePath;
  }

  @Override
  public final Size getSize() {
    return size;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ImageMetadata) {
      ImageMetadata that = (ImageMetadata) obj;
      return this.filePath.equals(that.getFilePath())
          && this.size.equals(that.getSize());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so the
    // order of the fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.filePath.hashCode();
    h$ *= 1000003;
    h$ ^= this.size.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return Strings.newBuilder("ImageMetadata{filePath=").append(filePath)
        .append(", size=").append(size)
        .append("}").toString();
  }
}
