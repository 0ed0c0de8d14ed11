package com.dravelin.pixaloop.features;

import io.reactivex.functions.Function;

/**
 * Maps a downloaded remote project to what the projects screen uses of it.
 */
public final class RemoteProjectMappers {
    private RemoteProjectMappers() {}

    public static final Function<Project, String> PROJECT_ID = Project::getId;
}
