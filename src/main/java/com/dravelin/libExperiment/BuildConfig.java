package com.dravelin.libExperiment;

public final class BuildConfig {
}
