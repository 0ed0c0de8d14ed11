package com.dravelin.crashlytics;

public final class BuildConfig {
}
