/*
 * Three update-availability states; the enum attaches no fields or logic to them.
 */
package com.dravelin.libInAppUpdates;

public enum AppUpdateAvailability {
    NoUpdateAvailable,

    RecentUpdate,

    UpdateNeeded
}
