package com.dravelin.featureRenderer;

public final class BuildConfig {
}
