package com.dravelin.featureSubscription.subscription;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

/**
 * Event types for the subscription feature. Close carries one boolean flag, isPremium. The other
 * four types have no fields, and each exposes a shared static instance. A consumer can tell events
 * apart by their concrete type.
 */
public interface SubscriptionEvent {
    @StabilityInferred(parameters = 1)
    public final class Close implements SubscriptionEvent {
        /**
         * Close's only state; equals, hashCode and toString all depend on it alone.
         */
        public final boolean isPremium;

        public Close(boolean isPremium) {
            this.isPremium = isPremium;
        }

        /**
         * Two Close events are equal exactly when their isPremium flags match, whatever their
         * identity.
         */
        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Close)) {
                return false;
            }
            Close close = (Close) obj;
            return this.isPremium == close.isPremium;
        }

        /**
         * Gives 1 for true and 0 for false, so Close objects that are equal under equals also hash
         * alike.
         */
        @Override
        public final int hashCode() {
            boolean value = this.isPremium;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }

        /**
         * Passes the prefix text, the flag and a closing parenthesis to
         * ToStringHelper.appendAndBuild, and returns what that call produces.
         */
        @Override
        @NotNull
        public final String toString() {
            return ToStringHelper.appendAndBuild(Strings.builderOf("Close(isPremium="), this.isPremium, ')');
        }
    }

    /**
     * The field-less events do not override equals, so they compare by identity. Compare against
     * the shared instance only when that instance is the one being sent.
     */
    @StabilityInferred(parameters = 1)
    public final class GoToFreeTrialScreen implements SubscriptionEvent {
        @NotNull
        public static final SubscriptionEvent.GoToFreeTrialScreen instance = new SubscriptionEvent.GoToFreeTrialScreen();
    }

    @StabilityInferred(parameters = 1)
    public final class PrivacyPolicy implements SubscriptionEvent {
        @NotNull
        public static final SubscriptionEvent.PrivacyPolicy instance = new SubscriptionEvent.PrivacyPolicy();
    }

    @StabilityInferred(parameters = 1)
    public final class RequestPermissionsThenClose implements SubscriptionEvent {
        @NotNull
        public static final SubscriptionEvent.RequestPermissionsThenClose instance = new SubscriptionEvent.RequestPermissionsThenClose();
    }

    @StabilityInferred(parameters = 1)
    public final class TermsOfUse implements SubscriptionEvent {
        @NotNull
        public static final SubscriptionEvent.TermsOfUse instance = new SubscriptionEvent.TermsOfUse();
    }
}
