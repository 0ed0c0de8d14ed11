/*
 * Holds an immutable animation setup: anchor points, path arrows, lists of geometric arrow points,
 * an arrows interaction value, a motion type, a speed and brush strokes. The constructor rejects a
 * null for any reference field, and the accessors return the stored values. equals, hashCode and
 * toString each walk the seven fields in the same order. The nested Builder collects fields one at
 * a time, starting either empty or seeded from an existing model through toBuilder(). build()
 * checks that every field was set before it constructs AutoValue_AnimateModel, and only the
 * model's fields are final.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;
import com.google.common.collect.ImmutableList;
import java.util.List;
import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link AnimateModel}. */
abstract class $AutoValue_AnimateModel extends AnimateModel {
  private final ImmutableList<PointF> anchors;
  private final ImmutableList<PathArrowModel> pathArrows;
  private final ImmutableList<ImmutableList<PointF>> geometricArrows;
  private final GeometricArrowsInteraction geometricArrowsInteraction;
  private final AnimateModel.MotionType motionType;
  private final float speed;
  private final ImmutableList<StrokeData> strokes;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names the
   * first one; speed is a primitive and needs no check.
   */
  $AutoValue_AnimateModel(ImmutableList<PointF> anchors, ImmutableList<PathArrowModel> pathArrows, ImmutableList<ImmutableList<PointF>> geometricArrows, GeometricArrowsInteraction geometricArrowsInteraction, AnimateModel.MotionType motionType, float speed, ImmutableList<StrokeData> strokes) {
    if (anchors == null) {
      throw new NullPointerException("Null anchors");
    }
    this.anchors = anchors;
    if (pathArrows == null) {
      throw new NullPointerException("Null pathArrows");
    }
    this.pathArrows = pathArrows;
    if (geometricArrows == null) {
      throw new NullPointerException("Null geometricArrows");
    }
    this.geometricArrows = geometricArrows;
    if (geometricArrowsInteraction == null) {
      throw new NullPointerException("Null geometricArrowsInteraction");
    }
    this.geometricArrowsInteraction = geometricArrowsInteraction;
    if (motionType == null) {
      throw new NullPointerException("Null motionType");
    }
    this.motionType = motionType;
    this.speed = speed;
    if (strokes == null) {
      throw new NullPointerException("Null strokes");
    }
    this.strokes = strokes;
  }

  @Override
  public ImmutableList<PointF> getAnchors() {
    return anchors;
  }

  @Override
  public ImmutableList<PathArrowModel> getPathArrows() {
    return pathArrows;
  }

  @Override
  public ImmutableList<ImmutableList<PointF>> getGeometricArrows() {
    return geometricArrows;
  }

  @Override
  public GeometricArrowsInteraction getGeometricArrowsInteraction() {
    return geometricArrowsInteraction;
  }

  @Override
  public AnimateModel.MotionType getMotionType() {
    return motionType;
  }

  @Override
  public float getSpeed() {
    return speed;
  }

  @Override
  public ImmutableList<StrokeData> getStrokes() {
    return strokes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any AnimateModel through its getters rather than its fields, so another
    // subclass reporting the same values counts as equal.
    if (o instanceof AnimateModel) {
      AnimateModel that = (AnimateModel) o;
      // Floats are matched by their bit patterns, so two NaN speeds are equal here while 0.0f and
      // -0.0f are not, which keeps equals consistent with hashCode.
      return this.anchors.equals(that.getAnchors())
          && this.pathArrows.equals(that.getPathArrows())
          && this.geometricArrows.equals(that.getGeometricArrows())
          && this.geometricArrowsInteraction.equals(that.getGeometricArrowsInteraction())
          && this.motionType.equals(that.getMotionType())
          && Float.floatToIntBits(this.speed) == Float.floatToIntBits(that.getSpeed())
          && this.strokes.equals(that.getStrokes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash; int
    // overflow simply wraps. The field order therefore matters, and speed enters through
    // floatToIntBits so that equal models hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= anchors.hashCode();
    h$ *= 1000003;
    h$ ^= pathArrows.hashCode();
    h$ *= 1000003;
    h$ ^= geometricArrows.hashCode();
    h$ *= 1000003;
    h$ ^= geometricArrowsInteraction.hashCode();
    h$ *= 1000003;
    h$ ^= motionType.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(speed);
    h$ *= 1000003;
    h$ ^= strokes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AnimateModel{"
        + "anchors=" + anchors + ", "
        + "pathArrows=" + pathArrows + ", "
        + "geometricArrows=" + geometricArrows + ", "
        + "geometricArrowsInteraction=" + geometricArrowsInteraction + ", "
        + "motionType=" + motionType + ", "
        + "speed=" + speed + ", "
        + "strokes=" + strokes
        + "}";
  }

  @Override
  public AnimateModel.Builder toBuilder() {
    // Returns a new builder pre-filled with this model's values, so changing one field and calling
    // build() yields a new model and leaves this one untouched.
    return new Builder(this);
  }

  static final class Builder extends AnimateModel.Builder {
    private ImmutableList<PointF> anchors;
    private ImmutableList<PathArrowModel> pathArrows;
    private ImmutableList<ImmutableList<PointF>> geometricArrows;
    private GeometricArrowsInteraction geometricArrowsInteraction;
    private AnimateModel.MotionType motionType;
    /**
     * Boxed so that null can mean "never set"; setSpeed autoboxes its float, and build() reports
     * speed as missing only while this stays null.
     */
    private Float speed;
    private ImmutableList<StrokeData> strokes;

    Builder() {
    }

    /**
     * Copies every property from source, so build() on an unchanged copy passes all checks and
     * produces a model equal to source.
     */
    private Builder(AnimateModel source) {
      this.anchors = source.getAnchors();
      this.pathArrows = source.getPathArrows();
      this.geometricArrows = source.getGeometricArrows();
      this.geometricArrowsInteraction = source.getGeometricArrowsInteraction();
      this.motionType = source.getMotionType();
      this.speed = source.getSpeed();
      this.strokes = source.getStrokes();
    }

    @Override
    public AnimateModel.Builder setGeometricArrowsInteraction(GeometricArrowsInteraction geometricArrowsInteraction) {
      if (geometricArrowsInteraction == null) {
        throw new NullPointerException("Null geometricArrowsInteraction");
      }
      this.geometricArrowsInteraction = geometricArrowsInteraction;
      return this;
    }

    @Override
    public AnimateModel.Builder setMotionType(AnimateModel.MotionType motionType) {
      if (motionType == null) {
        throw new NullPointerException("Null motionType");
      }
      this.motionType = motionType;
      return this;
    }

    @Override
    public AnimateModel.Builder setSpeed(float speed) {
      this.speed = speed;
      return this;
    }

    @Override
    public AnimateModel.Builder setAnchors(List<PointF> anchors) {
      // ImmutableList.copyOf throws NullPointerException for a null list or a null element, so a
      // bad list fails here rather than in build().
      this.anchors = ImmutableList.copyOf(anchors);
      return this;
    }

    @Override
    public AnimateModel.Builder setPathArrows(List<PathArrowModel> pathArrows) {
      this.pathArrows = ImmutableList.copyOf(pathArrows);
      return this;
    }

    @Override
    public AnimateModel.Builder setGeometricArrows(List<ImmutableList<PointF>> geometricArrows) {
      // Only the outer list is turned into an ImmutableList; the inner point lists are kept as the
      // elements passed in.
      this.geometricArrows = ImmutableList.copyOf(geometricArrows);
      return this;
    }

    @Override
    public AnimateModel.Builder setStrokes(List<StrokeData> strokes) {
      this.strokes = ImmutableList.copyOf(strokes);
      return this;
    }

    @Override
    public AnimateModel build() {
      // Gathers every unset field before failing, so one exception names them all; for example,
      // with speed and strokes unset the message is "Missing required properties: speed strokes".
      String missing = "";
      if (this.anchors == null) {
        missing += " anchors";
      }
      if (this.pathArrows == null) {
        missing += " pathArrows";
      }
      if (this.geometricArrows == null) {
        missing += " geometricArrows";
      }
      if (this.geometricArrowsInteraction == null) {
        missing += " geometricArrowsInteraction";
      }
      if (this.motionType == null) {
        missing += " motionType";
      }
      if (this.speed == null) {
        missing += " speed";
      }
      if (this.strokes == null) {
        missing += " strokes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // speed is unboxed here, and the checks above ensure it is not null.
      return new AutoValue_AnimateModel(anchors, pathArrows, geometricArrows, geometricArrowsInteraction, motionType, speed, strokes);
    }
  }
}
