package com.dravelin.featureReteUs;

public final class BuildConfig {
}
