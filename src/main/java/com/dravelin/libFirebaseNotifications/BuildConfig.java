package com.dravelin.libFirebaseNotifications;

public final class BuildConfig {
}
