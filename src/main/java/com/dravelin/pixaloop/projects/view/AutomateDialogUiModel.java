/*
 * AutoValue-annotated, Parcelable model carrying the project id, thumbnail and video Uris,
 * description and requirements to the automate dialog; the generated subclasses supply storage,
 * equality and parceling.
 */
package com.dravelin.pixaloop.projects.view;

import android.net.Uri;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutomateDialogUiModel implements Parcelable {
    public abstract String getProjectId();

    public abstract Uri getThumbnailUri();

    public abstract Uri getVideoUri();

    public abstract String getProjectDescription();

    public abstract String getProjectRequirements();


    @AutoValue.Builder
    public static abstract class Builder {
    }
}
