/*
 * Immutable value holder behind ProjectInfoItem, with projectId, thumbnailUri and videoUri
 * required and projectName and projectType allowed to be null. equals, hashCode and toString each
 * handle the two nullable fields explicitly, so two items with null names still compare equal.
 * Parceling is added by the concrete subclass.
 */
package com.dravelin.pixaloop.projects.view;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.pixaloop.projects.ProjectType;

abstract class $AutoValue_ProjectInfoItem extends ProjectInfoItem {
  public final String projectId;

  public final String projectName;

  public final Uri thumbnailUri;

  public final Uri videoUri;

  public final ProjectType projectType;

  public $AutoValue_ProjectInfoItem(
      String projectId,
      @Nullable String projectName,
      Uri thumbnailUri,
      Uri videoUri,
      @Nullable ProjectType projectType) {
    // The three required fields throw a NullPointerException naming the field on null; the name
    // and type are stored without checks.
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    this.projectName = projectName;
    if (thumbnailUri == null) {
      throw new NullPointerException("Null thumbnailUri");
    }
    this.thumbnailUri = thumbnailUri;
    if (videoUri == null) {
      throw new NullPointerException("Null videoUri");
    }
    this.videoUri = videoUri;
    this.projectType = projectType;
  }

  /**
   * projectId is exposed under the getter name getId.
   */
  @Override
  public final String getId() {
    return projectId;
  }

  @Nullable
  @Override
  public final String getName() {
    return projectName;
  }

  @Nullable
  @Override
  public final ProjectType getType() {
    return projectType;
  }

  @Override
  public final Uri getThumbnailUri() {
    return thumbnailUri;
  }

  @NonNull
  @Override
  public final Uri getVideoUri() {
    return videoUri;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectInfoItem) {
      ProjectInfoItem that = (ProjectInfoItem) o;
      // Nullable fields match only when both are null or when equals holds; the required fields
      // compare directly through the other item's getters.
      return (this.projectId.equals(that.getId()))
           && ((this.projectName == null) ? (that.getName() == null) : this.projectName.equals(that.getName()))
           && (this.thumbnailUri.equals(that.getThumbnailUri()))
           && (this.videoUri.equals(that.getVideoUri()))
           && ((this.projectType == null) ? (that.getType() == null) : this.projectType.equals(that.getType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    // A null name or type contributes 0 to the XOR, so an item with both null still hashes
    // deterministically; each field first multiplies the running value by 1000003, wrapping on
    // overflow.
    h$ ^= (projectName == null) ? 0 : projectName.hashCode();
    h$ *= 1000003;
    h$ ^= thumbnailUri.hashCode();
    h$ *= 1000003;
    h$ ^= videoUri.hashCode();
    h$ *= 1000003;
    h$ ^= (projectType == null) ? 0 : projectType.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // String concatenation prints a null name or type as the literal text null.
    return "ProjectInfoItem{"
        + "projectId=" + projectId + ", "
        + "projectName=" + projectName + ", "
        + "thumbnailUri=" + thumbnailUri + ", "
        + "videoUri=" + videoUri + ", "
        + "projectType=" + projectType
        + "}";
  }

  public static final class Builder extends ProjectInfoItem.Builder {
  }
}
