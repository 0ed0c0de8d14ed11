package com.dravelin.featureAutoAdjust;

public final class BuildConfig {
}
