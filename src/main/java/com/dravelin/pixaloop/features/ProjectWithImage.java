package com.dravelin.pixaloop.features;

import android.graphics.Bitmap;

/** A project with its photo loaded, as the export screen shows and exports it. */
public final class ProjectWithImage {
  public final Project project;
  public final Bitmap bitmap;

  public ProjectWithImage(Project project, Bitmap bitmap) {
    this.project = project;
    this.bitmap = bitmap;
  }
}
