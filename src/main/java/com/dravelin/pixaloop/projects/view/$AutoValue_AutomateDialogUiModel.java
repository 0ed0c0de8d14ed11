/*
 * Immutable value holder behind AutomateDialogUiModel: five fields, each required to be non-null
 * at construction and returned unchanged by the abstract getters. Equality, hashing and toString
 * all cover the same five fields in the same order, so two instances built from equal arguments
 * are interchangeable as map keys. Parceling is added by the concrete subclass.
 */
package com.dravelin.pixaloop.projects.view;

import android.net.Uri;

abstract class $AutoValue_AutomateDialogUiModel extends AutomateDialogUiModel {
  public final String projectId;

  public final Uri thumbnailUri;

  public final Uri videoUri;

  public final String projectDescription;

  public final String projectRequirements;

  public $AutoValue_AutomateDialogUiModel(
      String projectId,
      Uri thumbnailUri,
      Uri videoUri,
      String projectDescription,
      String projectRequirements) {
    // Each argument is checked in turn and a null throws a NullPointerException naming that field,
    // so equals and hashCode can dereference every field without checks.
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (thumbnailUri == null) {
      throw new NullPointerException("Null thumbnailUri");
    }
    this.thumbnailUri = thumbnailUri;
    if (videoUri == null) {
      throw new NullPointerException("Null videoUri");
    }
    this.videoUri = videoUri;
    if (projectDescription == null) {
      throw new NullPointerException("Null projectDescription");
    }
    this.projectDescription = projectDescription;
    if (projectRequirements == null) {
      throw new NullPointerException("Null projectRequirements");
    }
    this.projectRequirements = projectRequirements;
  }

  @Override
  public final String getProjectDescription() {
    return projectDescription;
  }

  @Override
  public final String getProjectId() {
    return projectId;
  }

  @Override
  public final String getProjectRequirements() {
    return projectRequirements;
  }

  @Override
  public final Uri getThumbnailUri() {
    return thumbnailUri;
  }

  @Override
  public final Uri getVideoUri() {
    return videoUri;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any AutomateDialogUiModel through its getters, not only instances of this
    // class, field by field with equals.
    if (o instanceof AutomateDialogUiModel) {
      AutomateDialogUiModel that = (AutomateDialogUiModel) o;
      return (this.projectId.equals(that.getProjectId()))
           && (this.thumbnailUri.equals(that.getThumbnailUri()))
           && (this.videoUri.equals(that.getVideoUri()))
           && (this.projectDescription.equals(that.getProjectDescription()))
           && (this.projectRequirements.equals(that.getProjectRequirements()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Starting from 1, each field multiplies the running value by 1000003, wrapping on int
    // overflow, and then XORs in the field's hash; after projectId h is 1000003 ^
    // projectId.hashCode(). Because of the repeated multiply, swapping two field values changes
    // the result.
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    h$ ^= thumbnailUri.hashCode();
    h$ *= 1000003;
    h$ ^= videoUri.hashCode();
    h$ *= 1000003;
    h$ ^= projectDescription.hashCode();
    h$ *= 1000003;
    h$ ^= projectRequirements.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // Produces text such as AutomateDialogUiModel{projectId=a, thumbnailUri=b, videoUri=c,
    // projectDescription=d, projectRequirements=e}.
    return "AutomateDialogUiModel{"
        + "projectId=" + projectId + ", "
        + "thumbnailUri=" + thumbnailUri + ", "
        + "videoUri=" + videoUri + ", "
        + "projectDescription=" + projectDescription + ", "
        + "projectRequirements=" + projectRequirements
        + "}";
  }

  public static final class Builder extends AutomateDialogUiModel.Builder {
  }
}
