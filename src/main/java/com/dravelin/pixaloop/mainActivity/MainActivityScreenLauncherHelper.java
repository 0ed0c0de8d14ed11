package com.dravelin.pixaloop.mainActivity;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.edit.deeplink.NavigationStateDeepLinkConfig;
import com.dravelin.pixaloop.whatsNew.WhatsNewUiModel;

import java.util.Calendar;
import java.util.TimeZone;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Decides what the main screen shows when it starts: nothing, or the subscription offer, which
 * a user without premium is shown at most once a day.
 */
public class MainActivityScreenLauncherHelper {
    public final Context context;
    public final PremiumStatusProvider premiumStatusProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public MainActivityScreenLauncherHelper(Context context, PremiumStatusProvider premiumStatusProvider) {
        this.context = context;
        this.premiumStatusProvider = premiumStatusProvider;
    }

    public boolean shouldShowSubscription(boolean isSubscribed) {
        // Subscribers are never shown the screen.
        if (isSubscribed) {
            return false;
        }
        long lastTimeShown = context.getSharedPreferences("subscription_preferences_file", Context.MODE_PRIVATE)
                .getLong("last_time_shown", -1L);
        // -1 means the preference was never written, so the first check always shows the screen.
        if (lastTimeShown == -1L) {
            return true;
        }
        // Show again only once a day has passed since the last time: if it was last shown at
        // 10:00 on one day, it becomes due only after 10:00 the next day.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar nextShowTime = Calendar.getInstance();
        nextShowTime.setTimeInMillis(lastTimeShown);
        nextShowTime.add(Calendar.DATE, 1);
        return now.after(nextShowTime);
    }

    /** What the main screen does once it has started. */
    public static class LaunchScreenUiModel {
        public enum Action {
            NONE,
            OPEN_CLIENT_HOME,
            START_DIALOG,
            START_DIALOG_AND_SUBSCRIPTION_SCREEN,
            OPEN_EDIT_SCREEN
        }

        private final Action action;
        public final boolean handleDeepLink;
        @Nullable
        public final NavigationStateDeepLinkConfig deepLinkConfig;
        @Nullable
        public final WhatsNewUiModel whatsNewModel;

        /** With showSubscription, the offer's dialog opens over the subscription screen. */
        public LaunchScreenUiModel(boolean showSubscription) {
            this.action = showSubscription ? Action.START_DIALOG_AND_SUBSCRIPTION_SCREEN : Action.NONE;
            this.handleDeepLink = false;
            this.deepLinkConfig = null;
            this.whatsNewModel = showSubscription
                    ? WhatsNewUiModel.newBuilder().setActionName1ToSubscriptionScreen()
                            .setDialogTypeToSubscription().setSourceToInApp().setNameToInApp().build()
                    : null;
        }

        public Action action() {
            return action;
        }
    }
}
