/*
 * Forwards frame-rate measurements to analytics, but only while the session state provider reports
 * a current session; the measured fps value itself is not passed on.
 */
package com.dravelin.pixaloop.util.monitor;

import androidx.annotation.NonNull;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.edit.EditViewModel;

import java.util.Objects;

public class FpsMeasureListener implements FpsMonitor.FpsMeasureListener {

    @NonNull
    public final EditViewModel.CurrentSessionStateProvider sessionStateProvider;

    @NonNull
    public final AnalyticsEventManager analyticsManager;

    public FpsMeasureListener(@NonNull EditViewModel.CurrentSessionStateProvider sessionStateProvider,
                              @NonNull AnalyticsEventManager analyticsManager) {
        this.sessionStateProvider = sessionStateProvider;
        // Only analyticsManager is null-checked at construction; a null sessionStateProvider
        // surfaces on the first measurement instead.
        this.analyticsManager = Objects.requireNonNull(analyticsManager);
    }

    /**
     * Notifies the analytics manager while an edit session is active.
     */
    @Override
    public final void onFpsMeasured(int fps) {
        if (sessionStateProvider.getCurrentSessionState() == null) {
            return;
        }

        analyticsManager.trackFpsMeasured();
    }
}
