/*
 * Contract for the common fields that each analytics event record carries, on top of Schemable. In
 * FakeAnalyticEventNonEssential each setter stores its argument into the matching schema field,
 * and the two getters read back the event id and device timestamp.
 */
package com.dravelin.analytics.delta_events;

import java.time.Instant;
import java.util.UUID;

public interface LTBaseEvent extends Schemable {
    /**
     * Sets the platform user id to null rather than to a caller-supplied value.
     */
    void clearPlatformUserId();

    Instant getDeviceTimestamp();

    UUID getEventId();

    void setAppBundleId(CharSequence appBundleId);

    void setAppName(CharSequence appName);

    void setAppVersionCode(CharSequence appVersionCode);

    void setDeviceInfoId(UUID deviceInfoId);

    /**
     * The shown implementation truncates the Instant to milliseconds before storing it.
     */
    void setDeviceTimestamp(Instant deviceTimestamp);

    void setEditingSessionId(CharSequence editingSessionId);

    void setEventId(UUID eventId);

    void setFirstInstallationId(CharSequence firstInstallationId);

    void setForegroundCount(long foregroundCount);

    void setForegroundRunTime(double foregroundRunTime);

    void setInstallationId(CharSequence installationId);

    void setIsSubscriber(boolean isSubscriber);

    void setLtId(CharSequence ltId);

    void setOpenProjectId(CharSequence openProjectId);

    /**
     * Takes no value: the shown implementation writes the literal android into the platform field.
     */
    void setPlatformAndroid();

    void setPlatformDeviceId(CharSequence platformDeviceId);

    void setPlatformSubscriptionId(CharSequence platformSubscriptionId);

    void setRunId(CharSequence runId);

    void setSessionCount(long sessionCount);

    void setSessionId(CharSequence sessionId);

    void setWebSubscriptionId(CharSequence webSubscriptionId);
}
