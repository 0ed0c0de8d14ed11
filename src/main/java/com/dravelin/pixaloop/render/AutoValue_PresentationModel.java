/*
 * Immutable value of four rectangles named viewport, viewportContent, content and visibleContent.
 * It is built through the nested Builder, which refuses to build while any of the four is unset.
 * equals and hashCode walk the four rectangles in the same order and delegate to the rectangle
 * type's own equals and hashCode.
 */
package com.dravelin.pixaloop.render;

import com.dravelin.common.render.types.RectF;

final class AutoValue_PresentationModel extends PresentationModel {

  public final RectF viewport;
  public final RectF viewportContent;
  public final RectF content;
  public final RectF visibleContent;

  /**
   * Does no null checks, yet equals and hashCode call methods on every field. Callers that go
   * around the Builder must therefore pass four non-null rectangles; the references are stored
   * without copying.
   */
  public AutoValue_PresentationModel(
      RectF viewport,
      RectF viewportContent,
      RectF content,
      RectF visibleContent) {
    this.viewport = viewport;
    this.viewportContent = viewportContent;
    this.content = content;
    this.visibleContent = visibleContent;
  }

  @Override
  public final RectF viewport() {
    return viewport;
  }

  @Override
  public final RectF viewportContent() {
    return viewportContent;
  }

  @Override
  public final RectF content() {
    return content;
  }

  @Override
  public final RectF visibleContent() {
    return visibleContent;
  }

  @Override
  public final String toString() {
    return "PresentationModel{"
        + "viewport=" + viewport + ", "
        + "viewportContent=" + viewportContent + ", "
        + "content=" + content + ", "
        + "visibleContent=" + visibleContent
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PresentationModel is accepted and read through its accessors, so an instance can equal
    // another implementation that holds equal rectangles.
    if (o instanceof PresentationModel) {
      PresentationModel that = (PresentationModel) o;
      return (this.viewport.equals(that.viewport()))
           && (this.viewportContent.equals(that.viewportContent()))
           && (this.content.equals(that.content()))
           && (this.visibleContent.equals(that.visibleContent()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003, then XORs in each rectangle's hash in the same order equals compares
    // them, so equal models hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= viewport.hashCode();
    h$ *= 1000003;
    h$ ^= viewportContent.hashCode();
    h$ *= 1000003;
    h$ ^= content.hashCode();
    h$ *= 1000003;
    h$ ^= visibleContent.hashCode();
    return h$;
  }

  /**
   * Fields start null; each setter overwrites its value and returns this for chaining, and build
   * does not clear them.
   */
  public static final class Builder extends PresentationModel.Builder {
    public RectF viewport;
    public RectF viewportContent;
    public RectF content;
    public RectF visibleContent;

    @Override
    public final PresentationModel.Builder setViewport(RectF viewport) {
      this.viewport = viewport;
      return this;
    }

    @Override
    public final PresentationModel.Builder setViewportContent(RectF viewportContent) {
      this.viewportContent = viewportContent;
      return this;
    }

    @Override
    public final PresentationModel.Builder setContent(RectF content) {
      this.content = content;
      return this;
    }

    @Override
    public final PresentationModel.Builder setVisibleContent(RectF visibleContent) {
      this.visibleContent = visibleContent;
      return this;
    }

    @Override
    public final PresentationModel build() {
      // Names of unset rectangles are appended with a leading space in check order. A builder with
      // only viewport set fails with Missing required properties: viewportContent content
      // visibleContent.
      String missing = "";
      if (this.viewport == null) {
        missing += " viewport";
      }
      if (this.viewportContent == null) {
        missing += " viewportContent";
      }
      if (this.content == null) {
        missing += " content";
      }
      if (this.visibleContent == null) {
        missing += " visibleContent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PresentationModel(
          this.viewport,
          this.viewportContent,
          this.content,
          this.visibleContent);
    }
  }

}
