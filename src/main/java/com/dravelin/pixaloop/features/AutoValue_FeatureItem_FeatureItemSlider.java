/*
 * Immutable value holding a slider's range and the callbacks that read and write its value, used
 * as FeatureItem's optional slider. The Builder keeps min and max as boxed Float so build() can
 * report an unset bound, then passes everything to the constructor. equals and hashCode compare
 * the floats by bit pattern and the callbacks with their own equals.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

final class AutoValue_FeatureItem_FeatureItemSlider extends FeatureItem.FeatureItemSlider {

  public final float minValue;

  public final float maxValue;

  public final ValueProvider valueProvider;

  public final ValueUpdater valueUpdater;

  /**
   * Stores the values as passed, in whatever order the bounds arrive. Callers rely on
   * Builder.build() to keep the two callbacks non-null.
   */
  public AutoValue_FeatureItem_FeatureItemSlider(
      float minValue,
      float maxValue,
      ValueProvider valueProvider,
      ValueUpdater valueUpdater) {
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.valueProvider = valueProvider;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public final float getMinValue() {
    return minValue;
  }

  @Override
  public final float getMaxValue() {
    return maxValue;
  }

  @NonNull
  @Override
  public final ValueProvider getValueProvider() {
    return valueProvider;
  }

  @NonNull
  @Override
  public final ValueUpdater getValueUpdater() {
    return valueUpdater;
  }

  @Override
  public final String toString() {
    return "FeatureItemSlider{"
        + "minValue=" + minValue + ", "
        + "maxValue=" + maxValue + ", "
        + "valueProvider=" + valueProvider + ", "
        + "valueUpdater=" + valueUpdater
        + "}";
  }

  /**
   * Float.floatToIntBits makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which == would
   * not. hashCode uses the same bits, so the two stay consistent.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeatureItem.FeatureItemSlider) {
      FeatureItem.FeatureItemSlider that = (FeatureItem.FeatureItemSlider) o;
      return Float.floatToIntBits(this.minValue) == Float.floatToIntBits(that.getMinValue())
          && Float.floatToIntBits(this.maxValue) == Float.floatToIntBits(that.getMaxValue())
          && this.valueProvider.equals(that.getValueProvider())
          && this.valueUpdater.equals(that.getValueUpdater());
    }
    return false;
  }

  /**
   * Same multiply-by-1000003-then-XOR scheme as FeatureItem, over the float bit patterns and the
   * two callbacks.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(minValue);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(maxValue);
    h$ *= 1000003;
    h$ ^= valueProvider.hashCode();
    h$ *= 1000003;
    h$ ^= valueUpdater.hashCode();
    return h$;
  }

  public static final class Builder extends FeatureItem.FeatureItemSlider.Builder {
    public Float minValue;
    public Float maxValue;
    public ValueProvider valueProvider;
    public ValueUpdater valueUpdater;
    /**
     * Autoboxes the float into the Float field, which marks minValue as set for build().
     */
    public final FeatureItem.FeatureItemSlider.Builder setMinValue(float minValue) {
      this.minValue = minValue;
      return this;
    }
    @Override
    public final FeatureItem.FeatureItemSlider.Builder setMaxValue(float maxValue) {
      this.maxValue = maxValue;
      return this;
    }
    @Override
    public final FeatureItem.FeatureItemSlider.Builder setValueProvider(ValueProvider valueProvider) {
      this.valueProvider = valueProvider;
      return this;
    }
    @Override
    public final FeatureItem.FeatureItemSlider.Builder setValueUpdater(ValueUpdater valueUpdater) {
      this.valueUpdater = valueUpdater;
      return this;
    }
    /**
     * Reports every missing property at once. For example, with only minValue and valueProvider
     * set, the message is "Missing required properties: maxValue valueUpdater".
     */
    @Override
    public final FeatureItem.FeatureItemSlider build() {
      String missing = "";
      if (this.minValue == null) {
        missing += " minValue";
      }
      if (this.maxValue == null) {
        missing += " maxValue";
      }
      if (this.valueProvider == null) {
        missing += " valueProvider";
      }
      if (this.valueUpdater == null) {
        missing += " valueUpdater";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Float fields unbox here; the checks above ensure they are not null.
      return new AutoValue_FeatureItem_FeatureItemSlider(
          this.minValue,
          this.maxValue,
          this.valueProvider,
          this.valueUpdater);
    }
  }

}
