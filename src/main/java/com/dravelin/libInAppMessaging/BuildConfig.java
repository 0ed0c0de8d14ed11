package com.dravelin.libInAppMessaging;

public final class BuildConfig {
}
