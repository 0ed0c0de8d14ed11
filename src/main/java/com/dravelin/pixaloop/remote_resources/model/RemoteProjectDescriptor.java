package com.dravelin.pixaloop.remote_resources.model;

import androidx.annotation.Nullable;

/**
 * A ready-made project offered by the remote projects configuration: its id and name, the media
 * that shows it, where its project file and image are, and whether it is an "automate" project.
 */
public abstract class RemoteProjectDescriptor {
  public abstract String getId();

  @Nullable
  public abstract String getName();

  public abstract String getThumbnailUrl();

  public abstract String getVideoUrl();

  @Nullable
  public abstract String getProjectJsonUrl();

  @Nullable
  public abstract String getImageUrl();

  public abstract boolean isShouldAutomate();

  @Nullable
  public abstract String getProjectDescription();

  @Nullable
  public abstract String getProjectRequirements();
}
