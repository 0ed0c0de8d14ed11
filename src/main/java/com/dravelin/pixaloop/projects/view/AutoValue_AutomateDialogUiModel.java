/*
 * Makes the automate dialog model Parcelable so it can travel in a Bundle. writeToParcel writes
 * the five fields in a fixed order and CREATOR reads them back in that same order through the
 * parent constructor, which rejects nulls again.
 */
package com.dravelin.pixaloop.projects.view;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AutomateDialogUiModel extends $AutoValue_AutomateDialogUiModel {
    /**
     * Android looks up this static CREATOR field by name when unparceling.
     */
    public static final Parcelable.Creator<AutoValue_AutomateDialogUiModel> CREATOR =
            new Parcelable.Creator<AutoValue_AutomateDialogUiModel>() {
                @Override
                public AutoValue_AutomateDialogUiModel createFromParcel(Parcel in) {
                    // Reads must mirror writeToParcel exactly: id, thumbnail Uri, video Uri,
                    // description, requirements; reordering either side silently shifts values
                    // between fields.
                    return new AutoValue_AutomateDialogUiModel(
                            in.readString(),
                            (Uri) in.readParcelable(AutomateDialogUiModel.class.getClassLoader()),
                            (Uri) in.readParcelable(AutomateDialogUiModel.class.getClassLoader()),
                            in.readString(),
                            in.readString()
                    );
                }

                @Override
                public AutoValue_AutomateDialogUiModel[] newArray(int size) {
                    return new AutoValue_AutomateDialogUiModel[size];
                }
            };

    public AutoValue_AutomateDialogUiModel(
            String projectId,
            Uri thumbnailUri,
            Uri videoUri,
            String projectDescription,
            String projectRequirements) {
        super(projectId, thumbnailUri, videoUri, projectDescription, projectRequirements);
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are non-null by construction, so no presence markers are written.
        dest.writeString(getProjectId());
        dest.writeParcelable(getThumbnailUri(), flags);
        dest.writeParcelable(getVideoUri(), flags);
        dest.writeString(getProjectDescription());
        dest.writeString(getProjectRequirements());
    }
}
