package com.dravelin.standins;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play's in-app update and review services can't run here: the app's Play Core factories
 * hand out the [PlayStore] stand-in's update service and Play Core's fake review manager
 * (registered in robolectric.properties).
 */
public final class ShadowPlayCoreFactories {
    private ShadowPlayCoreFactories() {}

    @Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
    public static class ShadowAppUpdateManagerFactory {
        @Implementation
        public static AppUpdateManager create(Context context) {
            return PlayStore.appUpdates(context);
        }
    }

    @Implements(value = ReviewManagerFactory.class, isInAndroidSdk = false)
    public static class ShadowReviewManagerFactory {
        @Implementation
        public static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }
}
