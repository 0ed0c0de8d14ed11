/*
 * Adds Parcelable support to the value class: the active id is written first, then an int flag,
 * then the visible id only when it is present.
 */
package com.dravelin.pixaloop.edit.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_NavigationStateDeepLinkConfig extends $AutoValue_NavigationStateDeepLinkConfig {

  public AutoValue_NavigationStateDeepLinkConfig(
      String activeFeatureId,
      @Nullable String visibleFeatureId) {
    super(activeFeatureId, visibleFeatureId);
  }

  public static final Parcelable.Creator<AutoValue_NavigationStateDeepLinkConfig> CREATOR
      = new Parcelable.Creator<AutoValue_NavigationStateDeepLinkConfig>() {
    @Override
    public AutoValue_NavigationStateDeepLinkConfig createFromParcel(Parcel in) {
      return new AutoValue_NavigationStateDeepLinkConfig(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null
      );
    }
    @Override
    public AutoValue_NavigationStateDeepLinkConfig[] newArray(int size) {
      return new AutoValue_NavigationStateDeepLinkConfig[size];
    }
  };

  @Override
  public final int describeContents() {
    // Zero means no special objects such as file descriptors are written.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getActiveFeatureId());
    if (getVisibleFeatureId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getVisibleFeatureId());
    }
  }

}
