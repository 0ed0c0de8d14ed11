package com.dravelin.featureCutout;

public final class BuildConfig {
}
