/*
 * Concrete immutable implementation of ExportModel with a builder that validates required
 * properties. The builder keeps each property in a boxed or reference field where null means not
 * yet set; build lists every unset required property and otherwise calls the constructor, which
 * does no checks of its own. Only project may be null, and equals, hashCode and toString treat it
 * accordingly. toBuilder turns an instance back into a builder holding the same values.
 */
package com.dravelin.pixaloop.video;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.export.VideoResolution;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.util.MediaType;

final class AutoValue_ExportModel extends ExportModel {

  /**
   * Nullable; every other reference field is non-null whenever the instance comes from build.
   */
  public final Project project;

  public final long totalDurationNs;

  public final int framesPerSecond;

  public final MediaType mediaType;

  public final int iFrameIntervalSeconds;

  /**
   * RectF is mutable and stored by reference, so changes made through the caller's or
   * getCropRect's reference show up here and alter equals and hashCode.
   */
  public final RectF cropRect;

  public final VideoResolution selectedVideoResolution;

  public AutoValue_ExportModel(
      @Nullable Project project,
      long totalDurationNs,
      int framesPerSecond,
      MediaType mediaType,
      int iFrameIntervalSeconds,
      RectF cropRect,
      VideoResolution selectedVideoResolution) {
    this.project = project;
    this.totalDurationNs = totalDurationNs;
    this.framesPerSecond = framesPerSecond;
    this.mediaType = mediaType;
    this.iFrameIntervalSeconds = iFrameIntervalSeconds;
    this.cropRect = cropRect;
    this.selectedVideoResolution = selectedVideoResolution;
  }

  @Nullable
  @Override
  public final Project getProject() {
    return project;
  }

  @Override
  public final long getTotalDurationNs() {
    return totalDurationNs;
  }

  @Override
  public final int getFramesPerSecond() {
    return framesPerSecond;
  }

  @Override
  public final MediaType getMediaType() {
    return mediaType;
  }

  @Override
  public final int getIFrameIntervalSeconds() {
    return iFrameIntervalSeconds;
  }

  @Override
  public final RectF getCropRect() {
    return cropRect;
  }

  @Override
  public final VideoResolution getSelectedVideoResolution() {
    return selectedVideoResolution;
  }

  @Override
  public final String toString() {
    return "ExportModel{"
        + "project=" + project + ", "
        + "totalDurationNs=" + totalDurationNs + ", "
        + "framesPerSecond=" + framesPerSecond + ", "
        + "mediaType=" + mediaType + ", "
        + "iFrameIntervalSeconds=" + iFrameIntervalSeconds + ", "
        + "cropRect=" + cropRect + ", "
        + "selectedVideoResolution=" + selectedVideoResolution
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the accessors of any ExportModel, not only this class; project is
    // compared null-safely while the other reference fields are assumed non-null.
    if (o instanceof ExportModel) {
      ExportModel that = (ExportModel) o;
      return ((this.project == null) ? (that.getProject() == null) : this.project.equals(that.getProject()))
           && (this.totalDurationNs == that.getTotalDurationNs())
           && (this.framesPerSecond == that.getFramesPerSecond())
           && (this.mediaType.equals(that.getMediaType()))
           && (this.iFrameIntervalSeconds == that.getIFrameIntervalSeconds())
           && (this.cropRect.equals(that.getCropRect()))
           && (this.selectedVideoResolution.equals(that.getSelectedVideoResolution()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by the prime 1000003 and XORs in one property, covering the same
    // properties as equals, so equal models hash equally.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (project == null) ? 0 : this.project.hashCode();
    h$ *= 1000003;
    // The long is folded by XORing its high half into its low half, and the compound ^= then
    // narrows the result to int, keeping the low 32 bits.
    h$ ^= (totalDurationNs >>> 32) ^ totalDurationNs;
    h$ *= 1000003;
    h$ ^= framesPerSecond;
    h$ *= 1000003;
    h$ ^= mediaType.hashCode();
    h$ *= 1000003;
    h$ ^= iFrameIntervalSeconds;
    h$ *= 1000003;
    h$ ^= cropRect.hashCode();
    h$ *= 1000003;
    h$ ^= selectedVideoResolution.hashCode();
    return h$;
  }

  @Override
  public final ExportModel.Builder toBuilder() {
    return new AutoValue_ExportModel.Builder(this);
  }

  public static final class Builder extends ExportModel.Builder {
    public Project project;
    /**
     * Boxed types let null mean the property was never set, which build checks.
     */
    public Long totalDurationNs;
    public Integer framesPerSecond;
    public MediaType mediaType;
    public Integer iFrameIntervalSeconds;
    public RectF cropRect;
    public VideoResolution selectedVideoResolution;
    public Builder() {
    }
    /**
     * Copies every property of source, sharing its RectF rather than copying it.
     */
    public Builder(ExportModel source) {
      this.project = source.getProject();
      this.totalDurationNs = source.getTotalDurationNs();
      this.framesPerSecond = source.getFramesPerSecond();
      this.mediaType = source.getMediaType();
      this.iFrameIntervalSeconds = source.getIFrameIntervalSeconds();
      this.cropRect = source.getCropRect();
      this.selectedVideoResolution = source.getSelectedVideoResolution();
    }
    @Override
    public final ExportModel.Builder setProject(@Nullable Project project) {
      this.project = project;
      return this;
    }
    @Override
    public final ExportModel.Builder setTotalDurationNs(long totalDurationNs) {
      this.totalDurationNs = totalDurationNs;
      return this;
    }
    @Override
    public final ExportModel.Builder setFramesPerSecond(int framesPerSecond) {
      this.framesPerSecond = framesPerSecond;
      return this;
    }
    @Override
    public final ExportModel.Builder setMediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }
    /**
     * The only setter for the i-frame interval; it always sets 1 second, and build fails if it was
     * never called on a builder made with the no-argument constructor.
     */
    public final ExportModel.Builder setDefaultIFrameInterval() {
      this.iFrameIntervalSeconds = 1;
      return this;
    }
    @Override
    public final ExportModel.Builder setCropRect(RectF cropRect) {
      // cropRect and selectedVideoResolution reject null right away, while a null mediaType is
      // only caught by build.
      if (cropRect == null) {
        throw new NullPointerException("Null cropRect");
      }
      this.cropRect = cropRect;
      return this;
    }
    @Override
    public final ExportModel.Builder setSelectedVideoResolution(VideoResolution selectedVideoResolution) {
      if (selectedVideoResolution == null) {
        throw new NullPointerException("Null selectedVideoResolution");
      }
      this.selectedVideoResolution = selectedVideoResolution;
      return this;
    }
    @Override
    public final ExportModel build() {
      // Names of unset properties are appended with a leading space, so if framesPerSecond and
      // cropRect were never set the message is "Missing required properties: framesPerSecond
      // cropRect".
      String missing = "";
      if (this.totalDurationNs == null) {
        missing += " totalDurationNs";
      }
      if (this.framesPerSecond == null) {
        missing += " framesPerSecond";
      }
      if (this.mediaType == null) {
        missing += " mediaType";
      }
      if (this.iFrameIntervalSeconds == null) {
        missing += " iFrameIntervalSeconds";
      }
      if (this.cropRect == null) {
        missing += " cropRect";
      }
      if (this.selectedVideoResolution == null) {
        missing += " selectedVideoResolution";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values are unboxed here, which cannot fail because each one was checked above.
      return new AutoValue_ExportModel(
          this.project,
          this.totalDurationNs,
          this.framesPerSecond,
          this.mediaType,
          this.iFrameIntervalSeconds,
          this.cropRect,
          this.selectedVideoResolution);
    }
  }

}
