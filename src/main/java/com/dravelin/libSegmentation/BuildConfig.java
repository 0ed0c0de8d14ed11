package com.dravelin.libSegmentation;

public final class BuildConfig {
}
