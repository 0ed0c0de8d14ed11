/*
 * Defines the library's dependency graph contract: the Builder collects objects owned by the host
 * app together with the context and database modules, and build returns the finished component.
 * The getters expose what the host reads back, including the dispatching injector that routes
 * injection requests for activities and fragments.
 */
package com.dravelin.pixaloop.di;

import android.app.Application;

import com.dravelin.auth.UserAccessTokenManager;
import com.dravelin.auth.UserCredentialsManagerCoroutines;
import com.dravelin.auth.UserCredentialsManagerRx2;
import com.dravelin.pixaloop.ClientNavigator;
import com.dravelin.pixaloop.PixaloopIdsProvider;
import com.dravelin.pixaloop.SecureSharingFileProvider;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;

import dagger.android.DispatchingAndroidInjector;

/**
 * The animation library's object graph (DaggerAppComponent implements it): what the embedding app
 * hands in through the builder, and what it reads back.
 */
public interface AppComponent {
  ProjectRepository getProjectRepository();

  SecureSharingFileProvider getSharingFileProvider();

  ActiveRenderer getActiveRenderer();

  /**
   * dagger-android's dispatcher looks up the AndroidInjector.Factory mapped to the target's exact
   * class and throws IllegalArgumentException when the map has none.
   */
  DispatchingAndroidInjector<Object> getDispatchingAndroidInjector();

  interface Builder {
    Builder idsProvider(PixaloopIdsProvider idsProvider);

    /**
     * ContextModule keeps only the application context of whatever Context it is given, so an
     * activity passed in here is not retained.
     */
    Builder contextModule(ContextModule contextModule);

    Builder analyticsEventManager(AnalyticsEventManager analyticsEventManager);

    Builder databaseModule(DatabaseModule databaseModule);

    Builder userCredentialsManagerCoroutines(UserCredentialsManagerCoroutines userCredentialsManager);

    Builder clientNavigator(ClientNavigator clientNavigator);

    Builder userCredentialsManagerRx2(UserCredentialsManagerRx2 userCredentialsManager);

    Builder userAccessTokenManager(UserAccessTokenManager userAccessTokenManager);

    Builder premiumStatusProvider(PremiumStatusProvider premiumStatusProvider);

    Builder application(Application application);

    Builder sharingFileProvider(SecureSharingFileProvider sharingFileProvider);

    AppComponent build();
  }
}
