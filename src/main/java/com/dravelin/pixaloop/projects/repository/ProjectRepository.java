/*
 * Coordinates project storage: files under the app-private "projects" directory and data reached
 * through ProjectDao. Each method returns a lazy RxJava source that runs on the io scheduler once
 * subscribed; only getProjectDir touches the disk at call time. Creation writes a thumbnail JPEG
 * and then hands off to createProject, deletion runs a database action before removing the
 * directory, and loads map raw results through ProjectMappers.
 */
package com.dravelin.pixaloop.projects.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.base.Preconditions;
import com.dravelin.common.utils.ULID;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.ProjectMappers;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.db.ProjectDao;
import com.dravelin.pixaloop.projects.db.ProjectsDatabase;
import com.dravelin.pixaloop.util.Storage;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nullable;

import unnamed.FileWriter;
import unnamed.ProjectCreator;
import unnamed.ProjectLoader;
import unnamed.ProjectLoader2;
import unnamed.ProjectRepositoryFunction;
import unnamed.StorageFileTask;
import unnamed.TargetedAction;

public class ProjectRepository {
    public final Context context;
    public final ProjectDao projectDao;
    public final ProjectsDatabase database;

    public ProjectRepository(ProjectsDatabase database, ProjectDao projectDao, Context context) {
        this.database = database;
        this.projectDao = projectDao;
        this.context = context;
    }

    /**
     * Both ULIDs and the project directory are made at call time, so calling without subscribing
     * still leaves an empty directory behind; the JPEG is written only on subscription.
     */
    public final Single createProjectWithThumbnail(Bitmap thumbnailBitmap,
                                      Uri originalImageUri,
                                      SessionStep initialStep) {
        final String projectId = ULID.randomULID().toString();
        final String thumbnailId = ULID.randomULID().toString();
        final File projectDir = getProjectDir(projectId);
        final File thumbnailFile = new File(projectDir, thumbnailId + ".jpg");
        String extension = Storage.getExtension(thumbnailFile).toLowerCase(Locale.ROOT);
        // Throws IllegalArgumentException unless the extension Storage reports, lowercased with
        // Locale.ROOT, is .jpg or .jpeg.
        Preconditions.checkArgument(extension.equals(".jpg") || extension.equals(".jpeg"));

        Single writeThumbnailSingle = new SingleCreate<>(new FileWriter(thumbnailFile, thumbnailBitmap))
                .subscribeOn(Schedulers.io());

        // The File emitted by the write fills createProject's first parameter, originalImageUri
        // its second, projectId its fourth and thumbnailId its fifth, so the project step starts
        // only after the file write succeeds.
        return new SingleFlatMap<>(writeThumbnailSingle,
                thumbnail -> createProject((File) thumbnail, originalImageUri, initialStep,
                        projectId, thumbnailId, ProjectType.LOCAL_PROJECT));
    }


    public final Single createProject(File projectDir, Uri thumbnailUri, SessionStep initialStep,
                                         @Nullable String renderedPreviewId,
                                         @Nullable String originalImageId,
                                         ProjectType projectType) {
        // SingleCreate defers the creator's work until subscription, which then runs on an io
        // thread.
        ProjectCreator projectCreator = new ProjectCreator(this, renderedPreviewId,
                originalImageId, projectDir, thumbnailUri, initialStep, projectType);
        return
                new SingleCreate<>(projectCreator)
                .subscribeOn(Schedulers.io());

    }


    /**
     * getDir creates the private "projects" directory on first use; mkdir's false result, for an
     * existing or uncreatable folder, is ignored.
     */
    public final File getProjectDir(String projectId) {
        File projectsDir = context.getDir("projects", Context.MODE_PRIVATE);
        File projectDir = new File(projectsDir, projectId);
        projectDir.mkdir();
        return projectDir;
    }

    public final Completable deleteProject(String projectId) {
        Completable deleteFromDatabase = Completable.fromAction(new TargetedAction(this, projectId, 0));

        // The path is rebuilt here rather than through getProjectDir, which would create the
        // directory as a side effect.
        File projectsDir = context.getDir("projects", Context.MODE_PRIVATE);
        File projectDir = new File(projectsDir, projectId);
        Completable removeDir = Completable.create(new StorageFileTask(projectDir, 3));

        // andThen starts the directory task only after the database action completes; an error in
        // the database step skips file removal.
        return deleteFromDatabase
                .andThen(removeDir)
                .subscribeOn(Schedulers.io());
    }


    public final Single<Project> loadProject(String projectId) {
        // fromCallable signals a NullPointerException if the loader returns null; the mapping to
        // Project runs on the same io thread.
        return Single.fromCallable(new ProjectLoader2(this, projectId, 0))
                .subscribeOn(Schedulers.io())
                .map(ProjectMappers.TO_PROJECT);
    }


    public final Flowable<List<ProjectInfo>> getAllProjects() {
        Flowable allProjectsFlowable = projectDao.getAllProjectInfos();
        // onBackpressureLatest keeps only the newest list when downstream lags, dropping older
        // emissions before they are mapped.
        return new FlowableOnBackpressureLatest<>(allProjectsFlowable)
                .map(new ProjectRepositoryFunction(this, 3))
                .subscribeOn(Schedulers.io());
    }

    public final Maybe<SessionStep> getCurrentStep(String projectId, int stepIndex) {
        // Maybe.fromCallable completes empty when the loader returns null, so a missing step gives
        // no value instead of an error.
        Maybe maybe = Maybe.fromCallable(new ProjectLoader(this, projectId, stepIndex))
                .map(ProjectMappers.TO_SESSION_STEP);
        Scheduler scheduler = Schedulers.io();
        // Together with MaybeSubscribeOn this matches calling subscribeOn(Schedulers.io()) on the
        // Maybe.
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new MaybeSubscribeOn<>(maybe, scheduler);
    }

}
