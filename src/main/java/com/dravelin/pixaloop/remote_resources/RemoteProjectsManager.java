/*
 * Manages the catalogue of downloadable projects and the download of one of them. A projects
 * configuration is either read from a JSON file in the projects folder (loadProjects) or fetched
 * and saved there (fetchConfiguration). Either way, its descriptor list is pushed into a
 * BehaviorSubject. downloadProject reads the latest list from that subject, so a load or fetch has
 * to complete first. Otherwise the list is still the initial empty one and every id is rejected. A
 * downloaded project leaves its JSON and image in the same folder and becomes a new repository
 * project.
 */
package com.dravelin.pixaloop.remote_resources;

import android.content.Context;
import android.net.Uri;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.db.TypeConverters;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor;
import com.dravelin.pixaloop.render.OverlayInfoProvider;
import com.dravelin.pixaloop.util.Storage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.RemoteProjectsFunction;

/**
 * The ready-made projects offered for download: the projects configuration, fetched from the
 * CDN and kept on the device, and the download of a chosen project into the projects database.
 */
public class RemoteProjectsManager {
  /**
   * Gson cannot instantiate the abstract RemoteProjectDescriptor, so the AutoValue adapter is
   * registered for it. Every entry of a configuration's descriptor list is read through that
   * adapter.
   */
  public static final Gson gson = new GsonBuilder()
      .registerTypeAdapter(RemoteProjectDescriptor.class,
          new com.dravelin.pixaloop.remote_resources.model.$AutoValue_RemoteProjectDescriptor.GsonTypeAdapter(new Gson()))
      .create();
  public static final String CONFIGURATION_FILE_NAME = "projects";

  public final ProjectRepository projectRepository;
  public final RemoteResourcesManagerConfiguration configuration;
  public final RemoteAssetsManager assetsManager;
  public final RemoteDownloader downloader;
  /**
   * Holds the same object as downloader. Likewise, downloadOptions holds the same Context as
   * context and is passed as the third argument of every download call here.
   */
  public final RemoteDownloader fileDownloader;
  public final OverlayInfoProvider overlayInfoProvider;
  public final Context context;
  public final Context downloadOptions;
  public final AnalyticsEventManager analyticsEventManager;
  public final File directory;

  /**
   * Starts with an empty list, so getProjectDescriptors emits at once even before any load or
   * fetch. projectsSubject is this same subject under a second name.
   */
  public final BehaviorSubject<List<RemoteProjectDescriptor>> projectDescriptors =
      BehaviorSubject.createDefault(new ArrayList<>());
  public final BehaviorSubject<List<RemoteProjectDescriptor>> projectsSubject = projectDescriptors;

  public RemoteProjectsManager(ProjectRepository projectRepository,
      RemoteResourcesManagerConfiguration configuration, RemoteAssetsManager assetsManager,
      RemoteDownloader downloader, OverlayInfoProvider overlayInfoProvider, Context context,
      AnalyticsEventManager analyticsEventManager) {
    this.projectRepository = projectRepository;
    this.configuration = configuration;
    this.assetsManager = assetsManager;
    this.downloader = downloader;
    this.fileDownloader = downloader;
    this.overlayInfoProvider = overlayInfoProvider;
    this.context = context;
    this.downloadOptions = context;
    this.analyticsEventManager = analyticsEventManager;
    this.directory = new File(configuration.fileDirectory, "projects");
    // Creates the projects folder so that the later file writes have a parent. If the folder
    // already exists, the false result is ignored.
    directory.mkdirs();
  }

  public File getConfigurationFile() {
    // The name follows the device language at each call. For example, "de" gives projects-de.json,
    // so a language change makes loadProjects read a different file.
    return new File(directory, CONFIGURATION_FILE_NAME + "-" + Locale.getDefault().getLanguage() + ".json");
  }

  public File getProjectFile(String id) {
    return new File(directory, id + ".json");
  }

  public File getImageFile(String id) {
    return new File(directory, id + ".jpg");
  }

  /**
   * The URL of the projects configuration in the given language.
   */
  public String resolveLocale(String language) {
    // Built from the CDN base URL plus the segments held by the assets manager's UrlManager. With
    // the default configuration, language "de" yields the path
    // pixaloop/production/configuration/projects-de.json. Each segment is appended and encoded by
    // Uri.Builder.
    UrlManager urlManager = assetsManager.urlManager;
    return urlManager.baseUriBuilder().appendPath(urlManager.paths.rootSegment)
        .appendPath(urlManager.paths.subSegment).appendPath("configuration")
        .appendPath(CONFIGURATION_FILE_NAME + "-" + language + ".json").build().toString();
  }

  /**
   * The configuration kept on the device; an empty one when none was saved. Publishes its
   * projects.
   */
  public Single<RemoteProjectsConfigurationDescriptor> loadProjects() {
    // Reads on the io scheduler. A missing file, or a null result from the reader, both give an
    // empty descriptor, so subscribers get an empty list rather than an error.
    return Single.fromCallable(() -> {
      File file = getConfigurationFile();
      RemoteProjectsConfigurationDescriptor descriptor =
          file.exists() ? Storage.readJsonFromFile(file, gson, RemoteProjectsConfigurationDescriptor.class)
              : null;
      return descriptor != null ? descriptor : new RemoteProjectsConfigurationDescriptor();
    }).subscribeOn(Schedulers.io()).doOnSuccess(descriptor -> projectDescriptors.onNext(descriptor.remoteProjectDescriptors));
  }

  public Single<RemoteProjectsConfigurationDescriptor> localProjects() {
    return loadProjects();
  }

  /**
   * Fetches the configuration from the CDN (English when the device language is missing), saves
   * and publishes it.
   */
  public Single<RemoteProjectsConfigurationDescriptor> fetchConfiguration() {
    String language = Locale.getDefault().getLanguage();
    // Any download error is handed to RemoteProjectsFunction, built with this manager, the device
    // language and 0. The Single that function returns replaces the failed download.
    return downloader.download(resolveLocale(language), 5242880, downloadOptions)
        .onErrorResumeNext(throwable -> (Single<String>) new RemoteProjectsFunction(this, language, 0).apply(throwable))
        .map(json -> {
          // blockingAwait makes the raw text reach disk before it is parsed and published. This
          // keeps the saved file matching what subscribers were just sent. It runs on whatever
          // thread the download emits on.
          Storage.writeFileAsync(getConfigurationFile(), json.getBytes()).blockingAwait();
          RemoteProjectsConfigurationDescriptor descriptor =
              gson.fromJson(json, RemoteProjectsConfigurationDescriptor.class);
          projectDescriptors.onNext(descriptor.remoteProjectDescriptors);
          return descriptor;
        });
  }

  public Single<RemoteProjectsConfigurationDescriptor> syncProjects() {
    return fetchConfiguration();
  }

  public Single<RemoteProjectsConfigurationDescriptor> remoteProjects() {
    return fetchConfiguration();
  }

  public Single<List<RemoteProjectDescriptor>> getProjectDescriptors() {
    // Takes the subject's current value only, so it never waits for a later fetch.
    return projectDescriptors.firstOrError();
  }

  public boolean requiresDownload(String projectId) {
    // Only the saved project JSON is checked, not the image. downloadProject deletes that JSON
    // when a later step fails, so a failed download still counts as needing one.
    return !getProjectFile(projectId).exists();
  }

  /**
   * Downloads the project's first step and image and stores it as a new project.
   */
  public Single<Project> downloadProject(String projectId) {
    return getProjectDescriptors()
        .map(descriptors -> {
          for (RemoteProjectDescriptor descriptor : descriptors) {
            if (descriptor.getId().equals(projectId)) {
              return descriptor;
            }
          }
          // Throwing inside map turns into an error of the returned Single. With the initial empty
          // list, every id ends up here.
          throw new IllegalArgumentException("Unknown remote project: " + projectId);
        })
        .flatMap(descriptor -> downloader.download(descriptor.getProjectJsonUrl(), 5242880, downloadOptions)
            .flatMap(json -> {
              // The project JSON is saved and parsed into a SessionStep before the image is
              // requested. The image is fetched without the extra numeric argument given to the
              // JSON download.
              Storage.writeFileAsync(getProjectFile(projectId), json.getBytes()).blockingAwait();
              SessionStep step = TypeConverters.stringToSessionStep(json);
              // If the image download, its write or createProject fails, the doOnError below
              // deletes the saved project JSON. Failures before this point leave it in place.
              return downloader.download(descriptor.getImageUrl(), downloadOptions)
                  .flatMap(bytes -> {
                    File image = getImageFile(projectId);
                    Storage.writeFileAsync(image, bytes).blockingAwait();
                    // The project is created in the repository's folder for this id, with the
                    // saved image's file Uri and the parsed step. The two nulls and ROD_PROJECT
                    // are passed through as given.
                    return projectRepository.createProject(
                        projectRepository.getProjectDir(projectId), Uri.fromFile(image), step,
                        null, null, ProjectType.ROD_PROJECT);
                  }).doOnError(throwable -> getProjectFile(projectId).delete());
            }));
  }
}
