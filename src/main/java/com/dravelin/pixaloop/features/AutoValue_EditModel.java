/*
 * Holds the immutable edit model: a project, a navigation state, and two nullable string ids
 * exposed as getDraftId and getPreviewId, with value-based equals, hashCode and toString. The
 * nested Builder takes the project either whole through setProject or piece by piece through
 * projectBuilder(), and buildUnchecked settles which source to use before constructing the model.
 * A builder with no project at all yields an empty project from a fresh AutoValue_Project.Builder,
 * so navigationState is the only required property. toBuilder seeds a Builder from an existing
 * model for making changed copies.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

final class AutoValue_EditModel extends EditModel {

  public final Project project;
  public final NavigationState navigationState;
  public final String selectionInProgressToolbarItemId;
  public final String visibleFeatureIdNonePersisted;

  public AutoValue_EditModel(
      Project project,
      NavigationState navigationState,
      @Nullable String selectionInProgressToolbarItemId,
      String visibleFeatureIdNonePersisted) {
    this.project = project;
    this.navigationState = navigationState;
    this.selectionInProgressToolbarItemId = selectionInProgressToolbarItemId;
    this.visibleFeatureIdNonePersisted = visibleFeatureIdNonePersisted;
  }

  @Override
  public final Project getProject() {
    return project;
  }

  @Override
  public final NavigationState getNavigationState() {
    return navigationState;
  }

  @Override
  @Nullable
  public final String getDraftId() {
    return selectionInProgressToolbarItemId;
  }

  @Override
  @Nullable
  public final String getPreviewId() {
    return visibleFeatureIdNonePersisted;
  }

  @Override
  public final String toString() {
    return "EditModel{"
        + "project=" + project
        + ", navigationState=" + navigationState
        + ", selectionInProgressToolbarItemId=" + selectionInProgressToolbarItemId
        + ", visibleFeatureIdNonePersisted=" + visibleFeatureIdNonePersisted
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditModel) {
      EditModel that = (EditModel) o;
      // Project and navigation state are compared directly, while the two ids are compared
      // null-safely. The other model's values come through its getters, so any EditModel
      // implementation with equal properties compares equal.
      return this.project.equals(that.getProject())
          && this.navigationState.equals(that.getNavigationState())
          && (this.selectionInProgressToolbarItemId == null
               ? that.getDraftId() == null : this.selectionInProgressToolbarItemId.equals(that.getDraftId()))
          && (this.visibleFeatureIdNonePersisted == null
               ? that.getPreviewId() == null : this.visibleFeatureIdNonePersisted.equals(that.getPreviewId()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= project.hashCode();
    h$ *= 1000003;
    h$ ^= navigationState.hashCode();
    h$ *= 1000003;
    // Null ids contribute 0, which keeps hashCode consistent with the null-safe comparisons in
    // equals.
    h$ ^= (selectionInProgressToolbarItemId == null) ? 0 : selectionInProgressToolbarItemId.hashCode();
    h$ *= 1000003;
    h$ ^= (visibleFeatureIdNonePersisted == null) ? 0 : visibleFeatureIdNonePersisted.hashCode();
    return h$;
  }

  @Override
  public final EditModel.Builder toBuilder() {
    return new AutoValue_EditModel.Builder(this);
  }

  public static final class Builder extends EditModel.Builder {
    public Project project;
    public Project.Builder projectBuilder;
    public NavigationState navigationState;
    public String selectionInProgressToolbarItemId;
    public String visibleFeatureIdNonePersisted;
    public Builder() {
    }
    public Builder(EditModel source) {
      this.project = source.getProject();
      this.navigationState = source.getNavigationState();
      this.selectionInProgressToolbarItemId = source.getDraftId();
      this.visibleFeatureIdNonePersisted = source.getPreviewId();
    }
    @Override
    public final EditModel.Builder setProject(Project project) {
      if (project == null) {
        throw new NullPointerException("Null project");
      }
      // After projectBuilder() the project lives in projectBuilder, and buildUnchecked prefers
      // it. A project set here would then be ignored, so the call throws instead.
      if (projectBuilder != null) {
        throw new IllegalStateException(
            "Cannot set project after calling projectBuilder()");
      }
      this.project = project;
      return this;
    }
    @Override
    public final Project.Builder projectBuilder() {
      // The first call switches the builder to nested mode. An existing project is turned into its
      // own builder and cleared, so the nested builder becomes the only source for the project;
      // with no project yet, an empty Project builder is started. Later calls return that same
      // builder, so edits made through it accumulate.
      if (projectBuilder == null) {
        if (project == null) {
          projectBuilder = new AutoValue_Project.Builder();
        } else {
          projectBuilder = project.toBuilder();
          this.project = null;
        }
      }
      return projectBuilder;
    }
    @Override
    public final EditModel.Builder setNavigationState(NavigationState navigationState) {
      if (navigationState == null) {
        throw new NullPointerException("Null navigationState");
      }
      this.navigationState = navigationState;
      return this;
    }
    @Override
    public final EditModel.Builder setDraftId(@Nullable String selectionInProgressToolbarItemId) {
      this.selectionInProgressToolbarItemId = selectionInProgressToolbarItemId;
      return this;
    }
    @Override
    public final EditModel.Builder setPreviewId(String visibleFeatureIdNonePersisted) {
      // Unlike setProject and setNavigationState, this setter has no null check, so a null preview
      // id is accepted and carried into the model.
      this.visibleFeatureIdNonePersisted = visibleFeatureIdNonePersisted;
      return this;
    }
    @Override
    public final EditModel buildUnchecked() {
      // A nested builder takes precedence over the project field and is built afresh on every
      // call, so building twice reflects edits made in between. projectBuilder stays set
      // afterwards, so setProject keeps throwing.
      if (projectBuilder != null) {
        this.project = projectBuilder.build();
      } else if (this.project == null) {
        // With neither source set, the model gets a default project instead of failing, so a
        // Builder given only setNavigationState(...) still builds.
        this.project = new AutoValue_Project.Builder().build();
      }
      // navigationState is the only property checked here. A missing one throws
      // IllegalStateException with "Missing required properties: navigationState", while both ids
      // may be left null.
      String missing = "";
      if (this.navigationState == null) {
        missing += " navigationState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EditModel(
          this.project,
          this.navigationState,
          this.selectionInProgressToolbarItemId,
          this.visibleFeatureIdNonePersisted);
    }
  }

}
