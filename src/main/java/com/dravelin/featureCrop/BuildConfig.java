package com.dravelin.featureCrop;

public final class BuildConfig {
}
