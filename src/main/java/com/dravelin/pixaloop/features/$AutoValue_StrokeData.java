/*
 * Holds one stroke's optional id, start and end points, its required painter mode and its width as
 * an immutable value, with field-by-field equality, hashing and text. The nested Builder gathers
 * the same fields, checks that painter mode and width were set, and hands them to the
 * AutoValue_StrokeData constructor. toBuilder seeds a Builder from an existing value, so a copy
 * can change one field.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;
import androidx.annotation.Nullable;
import com.dravelin.pixaloop.edit.PainterMode;
import java.util.UUID;

/** Generated-style value implementation of {@link StrokeData}. */
abstract class $AutoValue_StrokeData extends StrokeData {
  @Nullable private final UUID id;
  @Nullable private final PointF startPoint;
  @Nullable private final PointF endPoint;
  private final PainterMode painterMode;
  private final float width;

  /**
   * Only painterMode is checked here. The id and both points may be null, and width is a primitive
   * float, so it always has a value.
   */
  $AutoValue_StrokeData(@Nullable UUID id, @Nullable PointF startPoint, @Nullable PointF endPoint, PainterMode painterMode, float width) {
    this.id = id;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    if (painterMode == null) {
      throw new NullPointerException("Null painterMode");
    }
    this.painterMode = painterMode;
    this.width = width;
  }

  @Override
  @Nullable
  public UUID getId() {
    return id;
  }

  @Override
  @Nullable
  public PointF getStartPoint() {
    return startPoint;
  }

  @Override
  @Nullable
  public PointF getEndPoint() {
    return endPoint;
  }

  @Override
  public PainterMode getPainterMode() {
    return painterMode;
  }

  @Override
  public float getWidth() {
    return width;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StrokeData) {
      StrokeData that = (StrokeData) o;
      // Reads the other side through its getters, so any StrokeData implementation can compare
      // equal. Widths compare by bit pattern, so two NaN widths are equal while 0.0f and -0.0f are
      // not.
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
          && (this.startPoint == null ? that.getStartPoint() == null : this.startPoint.equals(that.getStartPoint()))
          && (this.endPoint == null ? that.getEndPoint() == null : this.endPoint.equals(that.getEndPoint()))
          && this.painterMode.equals(that.getPainterMode())
          && Float.floatToIntBits(this.width) == Float.floatToIntBits(that.getWidth());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // with a null field adding 0. Width goes in by the same bit pattern that equals uses, so equal
    // values hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (startPoint == null) ? 0 : startPoint.hashCode();
    h$ *= 1000003;
    h$ ^= (endPoint == null) ? 0 : endPoint.hashCode();
    h$ *= 1000003;
    h$ ^= painterMode.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(width);
    return h$;
  }

  @Override
  public String toString() {
    return "StrokeData{"
        + "id=" + id + ", "
        + "startPoint=" + startPoint + ", "
        + "endPoint=" + endPoint + ", "
        + "painterMode=" + painterMode + ", "
        + "width=" + width
        + "}";
  }

  @Override
  public StrokeData.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends StrokeData.Builder {
    private UUID id;
    private PointF startPoint;
    private PointF endPoint;
    private PainterMode painterMode;
    /**
     * Boxed so that null can mean never set, which build reports as missing; setWidth autoboxes
     * the primitive.
     */
    private Float width;

    Builder() {
    }

    private Builder(StrokeData source) {
      this.id = source.getId();
      this.startPoint = source.getStartPoint();
      this.endPoint = source.getEndPoint();
      this.painterMode = source.getPainterMode();
      this.width = source.getWidth();
    }

    @Override
    public StrokeData.Builder setId(@Nullable UUID id) {
      this.id = id;
      return this;
    }

    @Override
    public StrokeData.Builder setStartPoint(@Nullable PointF startPoint) {
      this.startPoint = startPoint;
      return this;
    }

    @Override
    public StrokeData.Builder setEndPoint(@Nullable PointF endPoint) {
      this.endPoint = endPoint;
      return this;
    }

    @Override
    public StrokeData.Builder setPainterMode(PainterMode painterMode) {
      if (painterMode == null) {
        throw new NullPointerException("Null painterMode");
      }
      this.painterMode = painterMode;
      return this;
    }

    @Override
    public StrokeData.Builder setWidth(float width) {
      this.width = width;
      return this;
    }


    @Override
    public StrokeData build() {
      // Collects every missing name before failing, so a builder with neither field set throws
      // with the message "Missing required properties: painterMode width".
      String missing = "";
      if (this.painterMode == null) {
        missing += " painterMode";
      }
      if (this.width == null) {
        missing += " width";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StrokeData(id, startPoint, endPoint, painterMode, width);
    }
  }
}
