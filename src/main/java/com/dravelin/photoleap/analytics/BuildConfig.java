package com.dravelin.photoleap.analytics;

public final class BuildConfig {
}
