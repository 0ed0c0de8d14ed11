package com.dravelin.featureSuperRes;

public final class BuildConfig {
}
