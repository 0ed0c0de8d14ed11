package com.dravelin.libPushNotifications;

public final class BuildConfig {
}
