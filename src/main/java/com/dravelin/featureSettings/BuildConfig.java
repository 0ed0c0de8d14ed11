package com.dravelin.featureSettings;

public final class BuildConfig {
}
