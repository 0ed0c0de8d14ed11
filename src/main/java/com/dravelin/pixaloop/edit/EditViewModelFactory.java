/*
 * Builds the edit screen's EditViewModel for the lifecycle ViewModelProvider and holds every
 * dependency that view model needs. Dagger supplies the dependencies through the injected
 * constructor. The deep-link configuration is not injected; it must be assigned to its public
 * field before create runs if it should reach the view model.
 */
package com.dravelin.pixaloop.edit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.edit.deeplink.NavigationStateDeepLinkConfig;
import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.features.FeatureItemsRepository;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.OverlayInfoProvider;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;

import io.reactivex.subjects.BehaviorSubject;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class EditViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final ProjectRepository projectRepository;
    /**
     * Only the project id subject is kept from ActiveProject, not the ActiveProject itself, and
     * every view model this factory creates receives this same subject.
     */
    public final BehaviorSubject<String> projectSubject;
    public final AnalyticsEventManager analyticsEventManager;
    public final PremiumStatusProvider premiumStatusProvider;
    public final FeatureItemsRepository featureItemsRepository;
    public final RemoteAssetsManager remoteAssetsManager;
    public final OverlayInfoProvider overlayInfoProvider;
    public final ProFeaturesConfigurationProvider proFeaturesConfigurationProvider;
    public final ActiveRenderer activeRenderer;
    /**
     * Stays null unless something sets it from outside; whatever it holds at the moment create
     * runs is passed straight to the new view model.
     */
    @Nullable
    public NavigationStateDeepLinkConfig navigationStateDeepLinkConfig;

    @Inject
    public EditViewModelFactory(Context context, ProjectRepository projectRepository,
                                ActiveProject activeProject,
                                AnalyticsEventManager analyticsEventManager,
                                FeatureItemsRepository featureItemsRepository,
                                OverlayInfoProvider overlayInfoProvider,
                                RemoteAssetsManager remoteAssetsManager,
                                PremiumStatusProvider premiumStatusProvider,
                                ProFeaturesConfigurationProvider proFeaturesConfigurationProvider,
                                ActiveRenderer activeRenderer) {
        this.context = context;
        this.projectRepository = projectRepository;
        this.projectSubject = activeProject.projectIdSubject;
        this.analyticsEventManager = analyticsEventManager;
        this.premiumStatusProvider = premiumStatusProvider;
        this.featureItemsRepository = featureItemsRepository;
        this.overlayInfoProvider = overlayInfoProvider;
        this.remoteAssetsManager = remoteAssetsManager;
        this.proFeaturesConfigurationProvider = proFeaturesConfigurationProvider;
        this.activeRenderer = activeRenderer;
    }

    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted. Each call builds a new EditViewModel from the held
        // dependencies, and the unchecked cast means the caller must request EditViewModel or one
        // of its supertypes.
        EditViewModel viewModel = new EditViewModel(context, projectRepository, projectSubject,
                analyticsEventManager, premiumStatusProvider, featureItemsRepository,
                overlayInfoProvider, remoteAssetsManager, proFeaturesConfigurationProvider,
                navigationStateDeepLinkConfig, activeRenderer);
        return (T) viewModel;
    }
}
