/*
 * Makes ProjectInfoItem Parcelable, writing a presence marker before each nullable field so null
 * survives the round trip. writeToParcel and CREATOR must keep the same field order and marker
 * scheme for old parcels to read back correctly.
 */
package com.dravelin.pixaloop.projects.view;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.projects.ProjectType;

final class AutoValue_ProjectInfoItem extends $AutoValue_ProjectInfoItem {
    public static final Parcelable.Creator<AutoValue_ProjectInfoItem> CREATOR =
            new Parcelable.Creator<AutoValue_ProjectInfoItem>() {
                @Override
                public AutoValue_ProjectInfoItem createFromParcel(Parcel in) {
                    return new AutoValue_ProjectInfoItem(
                            in.readString(),
                            in.readInt() == 0 ? in.readString() : null,
                            (Uri) in.readParcelable(ProjectInfoItem.class.getClassLoader()),
                            (Uri) in.readParcelable(ProjectInfoItem.class.getClassLoader()),
                            in.readInt() == 0 ? ProjectType.valueOf(in.readString()) : null
                    );
                }

                @Override
                public AutoValue_ProjectInfoItem[] newArray(int size) {
                    return new AutoValue_ProjectInfoItem[size];
                }
            };

    public AutoValue_ProjectInfoItem(
            String projectId,
            @Nullable String projectName,
            Uri thumbnailUri,
            Uri videoUri,
            @Nullable ProjectType projectType) {
        super(projectId, projectName, thumbnailUri, videoUri, projectType);
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        // Writes 1 for a null name, or 0 followed by the string, matching the read in CREATOR.
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        dest.writeParcelable(getThumbnailUri(), flags);
        dest.writeParcelable(getVideoUri(), flags);
        // The type is written by name() after marker 0, or as marker 1 alone when null.
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getType().name());
        }
    }
}
