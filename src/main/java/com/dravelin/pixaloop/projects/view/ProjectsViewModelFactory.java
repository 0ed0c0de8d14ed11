/*
 * Holds the eight dependencies of ProjectsViewModel, supplied through an injected constructor, and
 * passes them to a new ProjectsViewModel whenever a ViewModelProvider asks for one. create ignores
 * the requested class, so every call returns a ProjectsViewModel whatever type was asked for.
 */
package com.dravelin.pixaloop.projects.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;
import com.dravelin.pixaloop.render.OverlayInfoProvider;

import javax.inject.Inject;

public class ProjectsViewModelFactory implements ViewModelProvider.Factory {
    /**
     * These are kept for the factory's lifetime and shared by every view model it creates.
     */
    public final Context context;
    public final ProjectRepository projectRepository;
    public final ActiveProject activeProject;
    public final AnalyticsEventManager analyticsEventManager;
    public final PremiumStatusProvider premiumStatusProvider;
    public final RemoteAssetsManager remoteAssetsManager;
    public final RemoteProjectsManager remoteProjectsManager;
    public final OverlayInfoProvider overlayInfoProvider;

    @Inject
    public ProjectsViewModelFactory(
            ProjectRepository repository,
            ActiveProject project,
            Context context,
            PremiumStatusProvider premiumStatusProvider,
            AnalyticsEventManager eventManager,
            RemoteAssetsManager assetsManager,
            RemoteProjectsManager projectsManager,
            OverlayInfoProvider overlayInfoProvider) {
        super();
        this.projectRepository = repository;
        this.activeProject = project;
        // The context is passed on unchanged; the view model keeps only its application context.
        this.context = context;
        this.premiumStatusProvider = premiumStatusProvider;
        this.analyticsEventManager = eventManager;
        this.remoteAssetsManager = assetsManager;
        this.remoteProjectsManager = projectsManager;
        this.overlayInfoProvider = overlayInfoProvider;
    }

    @NonNull
    @Override
    public final ViewModel create(@NonNull Class aClass) {
        // A fresh instance is built on each call. ViewModelProvider stores the result in the
        // owner's ViewModelStore, so for one owner and key this normally runs once and the view
        // model survives configuration changes.
        ProjectsViewModel model = new ProjectsViewModel(
                this.projectRepository,
                this.activeProject,
                this.context,
                this.premiumStatusProvider,
                this.analyticsEventManager,
                this.remoteAssetsManager,
                this.remoteProjectsManager,
                this.overlayInfoProvider);
        return model;
    }
}
