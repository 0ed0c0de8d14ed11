/*
 * Immutable value holding a required active feature id and a visible feature id that may be null;
 * equality, hashing and the string form all follow these two values. Equality accepts any
 * NavigationStateDeepLinkConfig and reads the other side through its getters.
 */
package com.dravelin.pixaloop.edit.deeplink;

import androidx.annotation.Nullable;

import java.util.Objects;

import unnamed.StringBuilderHelper;

abstract class $AutoValue_NavigationStateDeepLinkConfig extends NavigationStateDeepLinkConfig {

  public final String activeFeatureId;

  @Nullable
  public final String visibleFeatureId;

  public $AutoValue_NavigationStateDeepLinkConfig(
      String activeFeatureId,
      @Nullable String visibleFeatureId) {
    // Rejecting a null active id at construction lets equals and hashCode dereference it without
    // checks.
    Objects.requireNonNull(activeFeatureId, "Null activeFeatureId");
    this.activeFeatureId = activeFeatureId;
    this.visibleFeatureId = visibleFeatureId;
  }

  @Override
  public final String getActiveFeatureId() {
    return activeFeatureId;
  }

  @Override
  @Nullable
  public final String getVisibleFeatureId() {
    return visibleFeatureId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NavigationStateDeepLinkConfig) {
      NavigationStateDeepLinkConfig that = (NavigationStateDeepLinkConfig) o;
      // Two null visible ids count as equal.
      return (this.activeFeatureId.equals(that.getActiveFeatureId()))
           && (this.visibleFeatureId == null
               ? that.getVisibleFeatureId() == null
               : this.visibleFeatureId.equals(that.getVisibleFeatureId()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-xor with 1000003 per field; a null visible id adds 0, which matches equals.
    int h = 1;
    h *= 1000003;
    h ^= activeFeatureId.hashCode();
    h *= 1000003;
    h ^= (visibleFeatureId == null) ? 0 : visibleFeatureId.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return StringBuilderHelper.appendAndClose(
        StringBuilderHelper.begin("NavigationStateDeepLinkConfig{activeFeatureId=")
            .append(activeFeatureId)
            .append(", visibleFeatureId="),
        visibleFeatureId,
        "}");
  }

  public static final class Builder extends NavigationStateDeepLinkConfig.Builder {}
}
