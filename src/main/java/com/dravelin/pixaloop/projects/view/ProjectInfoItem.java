/*
 * Immutable AutoValue model of one project list entry: an id, a nullable name and type, a
 * thumbnail Uri and a non-null video Uri. It is Parcelable so it can go into a Bundle, and
 * ProjectsViewModel builds it through the AutoValue_ProjectInfoItem constructor rather than the
 * empty Builder.
 */
package com.dravelin.pixaloop.projects.view;

import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.dravelin.pixaloop.projects.ProjectType;

/**
 * Project's related basic information.
 */
@AutoValue
public abstract class ProjectInfoItem implements Parcelable {
    public abstract String getId();

    @Nullable
    public abstract String getName();

    public abstract Uri getThumbnailUri();

    @NonNull
    public abstract Uri getVideoUri();

    @Nullable
    public abstract ProjectType getType();

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
