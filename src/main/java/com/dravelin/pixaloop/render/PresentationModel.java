package com.dravelin.pixaloop.render;

import com.dravelin.common.render.types.RectF;

/**
 * Where the renderer presents the photo: the viewport, the part of it the content fills, the
 * content and its visible part. Immutable value; AutoValue_PresentationModel is its
 * implementation.
 */
public abstract class PresentationModel {
  public static Builder builder() {
    return new AutoValue_PresentationModel.Builder();
  }

  public abstract RectF viewport();
  public abstract RectF viewportContent();
  public abstract RectF content();
  public abstract RectF visibleContent();

  public abstract static class Builder {
    public abstract Builder setViewport(RectF viewport);
    public abstract Builder setViewportContent(RectF viewportContent);
    public abstract Builder setContent(RectF content);
    public abstract Builder setVisibleContent(RectF visibleContent);
    public abstract PresentationModel build();
  }
}
