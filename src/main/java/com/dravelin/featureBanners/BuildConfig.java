package com.dravelin.featureBanners;

public final class BuildConfig {
}
