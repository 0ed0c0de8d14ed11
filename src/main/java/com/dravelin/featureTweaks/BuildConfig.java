package com.dravelin.featureTweaks;

public final class BuildConfig {
}
