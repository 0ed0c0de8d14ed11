package com.dravelin.libFeatureFlag;

public final class BuildConfig {
}
