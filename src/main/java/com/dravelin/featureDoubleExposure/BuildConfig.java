package com.dravelin.featureDoubleExposure;

public final class BuildConfig {
}
